package app.presenter;

/**
 * Creates a new PresenterOne on every call; no instance is shared.
 */
public final class PresenterOneFactory implements t4.a_2 {
  public static PresenterOne newInstance() {
    return new PresenterOne();
  }
}
