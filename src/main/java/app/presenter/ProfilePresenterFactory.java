package app.presenter;

public final class ProfilePresenterFactory implements t4.a_2 {

  public static SignPresenter createPresenter() {
    return new SignPresenter();
  }
}
