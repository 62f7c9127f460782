package app.presenter;

/**
 * Static factory whose only job is to return a new ChangeNamePresenter on each call.
 */
public final class PresenterFactory implements t4.a_2 {
  /** Proxies {@link ChangeNamePresenter#ChangeNamePresenter()}. */
  public static ChangeNamePresenter newChangeNamePresenter() {
    return new ChangeNamePresenter();
  }
}
