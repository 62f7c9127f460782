package app.presenter;

/**
 * Dependency-injection provider that builds a fresh PresenterOne on every call.
 */
public final class PresenterOneFactory implements javax.inject.Provider {
  public static PresenterOne newInstance() {
    return new PresenterOne();
  }

  @Override
  public PresenterOne get() {
    return newInstance();
  }
}
