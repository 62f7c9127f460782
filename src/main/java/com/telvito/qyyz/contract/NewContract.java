/*
 * Declares the address editor: add, edit and remove share the single success callback
 * handleSuccessful, and getArea loads one level of regions under a parent.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.request.AddressEntity;
import com.telvito.qyyz.entity.response.AreaEntity;

import java.util.List;

public interface NewContract {
    /**
     * Add or edit an address, with the region picker's areas loaded level by level.
     */
    interface View extends BaseContract.BaseView {
        void handleSuccessful();

        /**
         * level and parentId come back with the areas, so the view can tell which request they
         * answer.
         */
        void loadAreaData(int level, int parentId, List<AreaEntity> entities);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getArea(int level, int parentId);

        void addNewAddress(AddressEntity addressEntity);

        void removeAddress(int addressId);

        void editAddress(AddressEntity addressEntity);
    }
}
