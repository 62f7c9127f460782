/*
 * Declares a box list screen: getBoxList takes a classify string, and loadBoxList receives the
 * BoxEntity list.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BoxEntity;

import java.util.List;

public interface MoreContract {
    interface View extends BaseContract.BaseView {
        void loadBoxList(List<BoxEntity> list);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBoxList(String classify);
    }
}
