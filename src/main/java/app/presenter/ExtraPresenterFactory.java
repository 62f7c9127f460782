package app.presenter;

public final class ExtraPresenterFactory implements t4.a_2 {

  public static ProductPresenter createPresenter() {
    return new ProductPresenter();
  }
}
