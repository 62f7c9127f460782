/*
 * Supplies a fresh LuckyPresenter for each get() call via the static newLuckyPresenter method.
 */
package app.presenter;

public final class PresenterFactoryB2 implements javax.inject.Provider {
  /** Proxies {@link LuckyPresenter#LuckyPresenter()}. */
  public static LuckyPresenter newLuckyPresenter() {
    return new LuckyPresenter();
  }

  @Override
  public LuckyPresenter get() {
    return newLuckyPresenter();
  }
}
