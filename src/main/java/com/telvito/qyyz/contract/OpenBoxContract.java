/*
 * Declares the reveal screen's view callbacks; its presenter adds nothing to BasePresenter.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.OrderBoxEntity;

public interface OpenBoxContract {
    /**
     * Prize reveal for one box taken from stock; the prize itself arrives with the intent.
     */
    interface View extends BaseContract.BaseView {
        void onError(String s);

        void openBox(OrderBoxEntity entity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
