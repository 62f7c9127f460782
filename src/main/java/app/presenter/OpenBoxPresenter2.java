package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.OpenBoxContract;

/**
 * Presenter of OpenBoxActivity. The prize comes with the intent, so nothing is requested here.
 */
public class OpenBoxPresenter2 extends BasePresenter<OpenBoxContract.View> implements OpenBoxContract.Presenter {
}
