/*
 * Declares goods order confirmation: the presenter loads config, the default address, a region and
 * its postage, then places the order with pay. The view has separate failure callbacks for
 * loading, postage and payment.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.PayEntity;

public interface ProcessContract {
    /**
     * Goods order confirmation: address, postage for it, config text and the order placed.
     */
    interface View extends BaseContract.BaseView {
        /**
         * type tells the two postage failures apart (0 or 1).
         */
        void getPostFailed(int type);

        void loadConfig(ConfigEntity configuration);

        void loadDefaultAddress(ManageEntity data);

        void loadLocationData(ManageEntity data);

        void loadFailed();

        void loadPostage(String money);

        void payResult(PayEntity data);

        void payFailed();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getConfig();

        void getDefaultAddress();

        /**
         * getLocationData and getPostageByAddress both key on the same districtId.
         */
        void getLocationData(int districtId);

        void getPostageByAddress(int districtId);

        /**
         * shipTo is a long while the goods and type ids are int; kindex is passed as a String.
         */
        void pay(int goodsId, int goodsNum, long shipTo, int typeId, String kindex);
    }
}
