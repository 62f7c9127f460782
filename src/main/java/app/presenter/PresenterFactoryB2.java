package app.presenter;

/**
 * Static factory whose only job is to return a new LuckyPresenter on each call.
 */
public final class PresenterFactoryB2 implements t4.a_2 {
  /** Proxies {@link LuckyPresenter#LuckyPresenter()}. */
  public static LuckyPresenter newLuckyPresenter() {
    return new LuckyPresenter();
  }
}
