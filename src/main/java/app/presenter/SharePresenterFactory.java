package app.presenter;

/**
 * Static factory that returns a new SharePresenter on each call, with no caching.
 */
public final class SharePresenterFactory implements t4.a_2 {
  /** Proxies {@link SharePresenter#SharePresenter()}. */
  public static SharePresenter newSharePresenter() {
    return new SharePresenter();
  }
}
