package app.presenter;

public final class MainPresenterFactory implements t4.a_2 {

  public static MainPresenter createPresenter() {
    return new MainPresenter();
  }
}
