package app.presenter;

/**
 * Creates a new PresenterTwo on every call; no instance is shared.
 */
public final class PresenterTwoFactory implements t4.a_2 {
  public static PresenterTwo newInstance() {
    return new PresenterTwo();
  }
}
