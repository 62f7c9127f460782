/*
 * Contract for a box order screen. The presenter loads box details and the goods to show, fetches
 * note data, creates an order and requests a first-level page. The view receives these results,
 * the outcome of WeChat, Alipay or CMB payment, a payment failure and errors.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.BusinessEntity;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.NoteEntity;
import com.telvito.qyyz.entity.NotePostEntity;
import com.telvito.qyyz.entity.OpenBoxShowGoods;

import java.util.ArrayList;

public interface NewNoteContract {
    interface View extends BaseContract.BaseView {
        void loadBoxDetail(BoxDetailsEntity data);

        void loadQueryResult(boolean flag, boolean isHave);

        void loadQueryError();

        void setOpenGoodsList(OpenBoxShowGoods goods);

        void setData(ArrayList<NoteEntity> goods, boolean isCreate, int nowMoney, NoteEntity data);

        void wechatPayResult(BusinessEntity data);

        void alipayResult(BusinessEntity data);

        /**
         * Unlike the other two payment callbacks, this one carries an int fail alongside the
         * business data.
         */
        void cmbPayResult(BusinessEntity data, int fail);

        void payFailed();

        void setFirstLevel(FreeExtractEntity entity, int page, boolean isNeed, String box, String order);

        void onErrors();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOpenGoodsList(String id);

        void getData(NotePostEntity data);

        void getBoxDetail(String id);

        void createOrder(NotePostEntity data);

        /**
         * The view's setFirstLevel takes the same page, isNeed, box and order values as this
         * method, but has no isFirst.
         */
        void getFirstLevel(int page, boolean isNeed, String box, String order, boolean isFirst);
    }
}
