/*
 * Contract for opening one or more boxes. The presenter opens boxes by id and count, repeats an
 * open from earlier results, starts and stops goods and cheer, runs a timer and is torn down
 * through onDestroy. The view receives the opened items, the title, an image, a timer stop and a
 * retry button.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.ArrayList;
import java.util.List;

public interface OpenMoreBoxContract {
    interface View extends BaseContract.BaseView {
        void openBox(List<OrderBoxEntity> data, boolean isOpen);

        void loadTargetBox(CaseEntity data);

        void onError(String s);

        void setTitle(String pay);

        void setImage(int caseResult);

        void stopTime();

        void showReBtn();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getTitle(int status);

        void openGoods();

        void stopGoods();

        void openCheer();

        void stopCheer();

        void starTime();

        void onDestroy();

        void stopTime();

        void openBox(String boxId, String count, boolean isVirtual);

        /**
         * Takes a list of integer results and an isMe flag instead of the count used by openBox.
         */
        void repeatOpenBox(ArrayList<Integer> result, String boxId, boolean isMe);

        void getCardBoxId(String id);

        void getTargetBox();
    }
}
