package app.presenter;

/**
 * Creates a new RushPresenter on every call; no instance is shared.
 */
public final class RushPresenterFactory implements t4.a_2 {
  public static RushPresenter newInstance() {
    return new RushPresenter();
  }
}
