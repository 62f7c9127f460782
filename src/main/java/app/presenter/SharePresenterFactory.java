/*
 * Creates a new SharePresenter on every get() call through the static newSharePresenter method.
 */
package app.presenter;

public final class SharePresenterFactory implements javax.inject.Provider {
  /** Proxies {@link SharePresenter#SharePresenter()}. */
  public static SharePresenter newSharePresenter() {
    return new SharePresenter();
  }

  @Override
  public SharePresenter get() {
    return newSharePresenter();
  }
}
