package app.presenter;

/**
 * The presenter ActivityComponent gives AccountCancellationActivity; that screen is typed on
 * AccountPresenter, whose behaviour this keeps unchanged.
 */
public class AccountCancellationPresenter extends AccountPresenter {
}
