package app.presenter;

/**
 * Creates a new OrderPresenter on every call; no instance is shared.
 */
public final class OrderPresenterFactory implements t4.a_2 {
  public static OrderPresenter newInstance() {
    return new OrderPresenter();
  }
}
