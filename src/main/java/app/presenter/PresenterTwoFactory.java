package app.presenter;

/**
 * Dependency-injection provider that builds a fresh PresenterTwo on every call.
 */
public final class PresenterTwoFactory implements javax.inject.Provider {
  public static PresenterTwo newInstance() {
    return new PresenterTwo();
  }

  @Override
  public PresenterTwo get() {
    return newInstance();
  }
}
