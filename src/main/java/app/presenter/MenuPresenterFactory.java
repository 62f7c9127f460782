package app.presenter;

/**
 * Creates a new MenuPresenter on every call; no instance is shared.
 */
public final class MenuPresenterFactory implements t4.a_2 {
  public static MenuPresenter newInstance() {
    return new MenuPresenter();
  }
}
