/*
 * Provider whose get builds a new SignPresenter on every call; nothing is cached.
 */
package app.presenter;

public final class ProfilePresenterFactory implements javax.inject.Provider {

  public static SignPresenter createPresenter() {
    return new SignPresenter();
  }

  @Override
  public SignPresenter get() {
    return createPresenter();
  }
}
