/*
 * Hands out a new ChangeNamePresenter on every get() call, by delegating to the static
 * newChangeNamePresenter.
 */
package app.presenter;

public final class PresenterFactory implements javax.inject.Provider {
  /** Proxies {@link ChangeNamePresenter#ChangeNamePresenter()}. */
  public static ChangeNamePresenter newChangeNamePresenter() {
    return new ChangeNamePresenter();
  }

  @Override
  public ChangeNamePresenter get() {
    return newChangeNamePresenter();
  }
}
