package app.presenter;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.base.mvp.BasePresenter;

/**
 * Presenter without requests of its own; only its in-tree factory creates it.
 */
public class PresenterOne extends BasePresenter<BaseContract.BaseView> {
}
