package app.presenter;

/**
 * Dependency-injection provider that returns a new OrderPresenter on every call, with no caching.
 */
public final class OrderPresenterFactory implements javax.inject.Provider {
  public static OrderPresenter newInstance() {
    return new OrderPresenter();
  }

  @Override
  public OrderPresenter get() {
    return newInstance();
  }
}
