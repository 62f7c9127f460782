/*
 * Declares the box detail screen's MVP pair. The Presenter is typed on this View through
 * BasePresenter<View>, so each request method hands its result to one of the View's load
 * callbacks.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.GiftEntity;

import java.util.List;

public interface ProductContract {
    /**
     * Box detail: prize list, the other boxes to switch to, buy options and wishes.
     */
    interface View extends BaseContract.BaseView {
        void loadBoxList(List<GiftEntity> list);

        void loadBoxParams(BoxEntity box, List<HomeBoxParamsEntity> data);

        void loadGiftList(List<GiftEntity.GoodsVosBean> list);

        void loadAllBox(List<BoxEntity> boxEntities);

        void loadTargetBox(CaseEntity caseEntity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getAllBox(String boxId);

        /**
         * getBoxParams takes a whole BoxEntity, and loadBoxParams likewise takes a BoxEntity
         * beside the parameter rows, so the View gets the box together with its options.
         */
        void getBoxParams(BoxEntity entity);

        void getBoxList(int boxId);

        void getTargetBox(int caseId);

        /**
         * All four addWish arguments are Strings, the id included, while getBoxList and
         * getTargetBox take int ids and getAllBox a String one.
         */
        void addWish(String id, String brandName, String goodName, String type);
    }
}
