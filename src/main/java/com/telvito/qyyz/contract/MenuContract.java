/*
 * Declares the category menu: getAllType asks for every type, and the view receives the MenuEntity
 * list in setAllType or a failure in onErrors.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.MenuEntity;

import java.util.List;

public interface MenuContract {
    interface View extends BaseContract.BaseView {
        void setAllType(List<MenuEntity> data);

        void onErrors();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getAllType();
    }
}
