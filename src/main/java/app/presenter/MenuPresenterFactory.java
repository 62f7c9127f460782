/*
 * Dependency-injection provider that returns a new MenuPresenter on every call, with no caching.
 */
package app.presenter;

public final class MenuPresenterFactory implements javax.inject.Provider {
  public static MenuPresenter newInstance() {
    return new MenuPresenter();
  }

  @Override
  public MenuPresenter get() {
    return newInstance();
  }
}
