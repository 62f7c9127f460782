/*
 * Pairs the wish list View and Presenter. getListData asks for one page by number, while addItem
 * and delItem each report back through their own callback, onAddOk or onDelOk.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.WishEntity;

import java.util.ArrayList;
import java.util.List;

public interface WishContract {
    interface View extends BaseContract.BaseView {
        void setListData(List<WishEntity> data);

        void onAddOk();

        void onDelOk();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getListData(int pageNo);

        void addItem(String boxId, String brand, String goodsName, String type);

        /**
         * delItem takes the chosen entries themselves as an ArrayList, not their ids.
         */
        void delItem(ArrayList<WishEntity> list);
    }
}
