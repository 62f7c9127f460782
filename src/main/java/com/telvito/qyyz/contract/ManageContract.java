/*
 * Contract for a paged address list: the presenter requests a page by number and size, and the
 * view receives a Paging of ManageEntity.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.Paging;

public interface ManageContract {
    interface View extends BaseContract.BaseView {
        void loadManageAddress(Paging<ManageEntity> data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getManageAddress(int page, int pageSize);
    }
}
