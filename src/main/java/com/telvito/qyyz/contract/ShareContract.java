/*
 * Pairs the share page View and Presenter, with one View callback per Presenter call. getShareInfo
 * gives a boolean share state, getShareGift a DiscountEntity, and getTargetBox the CaseEntity for
 * a caseId.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

public interface ShareContract {
    /**
     * Share page: whether the user has shared, the coupon gift for sharing, and a target box.
     */
    interface View extends BaseContract.BaseView {
        void loadShareState(boolean state);

        void loadShareGift(DiscountEntity data);

        void loadTargetBox(CaseEntity entity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getShareInfo();

        void getShareGift();

        void getTargetBox(int caseId);
    }
}
