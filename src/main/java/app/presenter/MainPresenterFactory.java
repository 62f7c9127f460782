/*
 * Provider whose get returns a new MainPresenter on every call; no instance is shared.
 */
package app.presenter;

public final class MainPresenterFactory implements javax.inject.Provider {

  public static MainPresenter createPresenter() {
    return new MainPresenter();
  }

  @Override
  public MainPresenter get() {
    return createPresenter();
  }
}
