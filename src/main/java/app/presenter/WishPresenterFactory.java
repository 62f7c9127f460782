package app.presenter;

/**
 * Dependency-injection provider that returns a new WishPresenter on every call, with no caching.
 */
public final class WishPresenterFactory implements javax.inject.Provider {
  public static WishPresenter newInstance() {
    return new WishPresenter();
  }

  @Override
  public WishPresenter get() {
    return newInstance();
  }
}
