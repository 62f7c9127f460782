package app.presenter;

/**
 * Creates a new WishPresenter on every call; no instance is shared.
 */
public final class WishPresenterFactory implements t4.a_2 {
  public static WishPresenter newInstance() {
    return new WishPresenter();
  }
}
