package app.presenter;

/**
 * The group room presenter under the name the DI component asks for; it is PKGroupBookingPresenter.
 */
public class GroupBookingPresenter extends PKGroupBookingPresenter {
}
