package app.presenter;

/**
 * The name DI gives NewOpenBoxActivity's presenter, which is OpenBoxPresenter.
 */
public class NewOpenBoxPresenter extends OpenBoxPresenter {
}
