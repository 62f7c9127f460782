/*
 * Declares the mall tab's category load: setTypeList asks for the categories, and the view
 * receives them in getTypeList or a failure in onErrors.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.MallListTypeEntity;

import java.util.List;

public interface MallContract {
    interface View extends BaseContract.BaseView {
        void getTypeList(List<MallListTypeEntity> data);

        void onErrors();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void setTypeList();
    }
}
