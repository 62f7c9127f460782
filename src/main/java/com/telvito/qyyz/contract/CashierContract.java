/*
 * Declares the cashier's view and presenter. The presenter creates or pays orders for goods,
 * boxes, group and second boxes and postage, with one method per payment channel, and the view
 * receives the order or payment data. Query methods check a payment once the user returns,
 * answering through loadQueryResult or loadQueryError. Prices are passed as long and most ids as
 * int, while the query calls take order numbers as strings.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.BusinessEntity;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.response.PayEntity;
import com.telvito.qyyz.entity.response.PaymentEntity;

import java.util.List;

public interface CashierContract {
    /**
     * Cashier screen: each payment channel hands back its order and payment data, and the query
     * after returning from a payment app reports whether it was paid.
     */
    interface View extends BaseContract.BaseView {
        void payFailed();

        void payResult(PayEntity orderData);

        void loadPaymentMethod(List<PaymentEntity> data);

        void wechatPayResult(BusinessEntity entity);

        void alipayResult(BusinessEntity businessEntity);

        /**
         * type travels back with the business data so the view can branch on it.
         */
        void cmbPayResult(BusinessEntity businessEntity, int type);

        void loadOrderDetail(BoxDetailsEntity data);

        void loadBoxDetail(BoxDetailsEntity data);

        void loadQueryError();

        /**
         * Two flags let the view tell a cancelled payment apart from one that simply did not
         * succeed.
         */
        void loadQueryResult(boolean success, boolean cancelled);

        /**
         * Gives the view the id of an order, to be used in a later call.
         */
        void saveOrderId(int orderId);

        void switchReYunOpen(boolean open);

        void setFirstLevel(FreeExtractEntity data, int id, boolean isMultipleOpen, String count, String primaryId);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * goodsType and goodsId name the item, price is a long amount and count the quantity;
         * promotionCode comes along with them.
         */
        void alipay(int goodsType, int goodsId, long price, int count, String promotionCode);

        void cmbPay(int goodsType, int goodsId, long price, int count, String promotionCode, int payType);

        void wechatPay(int goodsType, int goodsId, long price, int count, String promotionCode);

        /**
         * boxSerialCode is a boxed Integer, so callers can pass null when no serial is chosen.
         */
        void getCreateBoxOrder(int type, int boxId, int count, Integer boxSerialCode, String promotionCode);

        void getBoxOrderByHsty(int boxId, int count, Integer boxSerialCode, String promotionCode, int payType);

        void getBoxOrderByWeChatPay(int boxId, int count, Integer boxSerialCode, String promotionCode);

        void getBoxOrderByCmb(int boxId, int count, Integer boxSerialCode, String promotionCode, int payType);

        void getBoxOrder(int boxId, int count, Integer boxSerialCode, String promotionCode);

        /**
         * The payOdd methods take only an existing id (plus payType for some) rather than box and
         * count values, one method per channel.
         */
        void payOddBoxOrder(int id);

        void payOddBoxOrderByCmbPay(int id, int payType);

        void payOddBoxOrderByHstyPay(int id, int payType);

        void payOddBoxOrderByWeChatPay(int id);

        void payOddCommodityOrderByCmbPay(int id, int type);

        void payOddCommodityOrderByHtsyPay(int orderId, int payType);

        void payOddCommodityOrderByWeChatPay(int orderId);

        void payOddCommodityOrder(int orderId);

        /**
         * A single entry point that takes payType and orderType as arguments instead of splitting
         * by method name.
         */
        void payOddOrder(int payType, int id, int orderType);

        void payOddSecBoxOrder(int id, int payType);

        /**
         * Postage payment follows the same per-channel split as the order methods.
         */
        void payForPostage(int id, int type);

        void payForPostageByCmb(int id, int payType);

        void payForPostageByHsty(int id, int payType);

        void payForPostageByWeChatPay(int id, int type);

        void payForFBPostage(int payType, int id, int orderType);

        /**
         * createpay and hstypay repeat alipay's goods parameters with the channel passed in as
         * payType.
         */
        void createpay(int payType, int goodsType, int goodsId, long price, int count, String promotionCode);

        void hstypay(int goodsType, int goodsId, long price, int count, String promotionCode, int payType);

        /**
         * Continues payment for an order id the caller already holds, such as one given to
         * saveOrderId.
         */
        void nextPay(int payType, int orderId);

        /**
         * Group orders take every identifier as a String, unlike the int ids of the other box
         * orders.
         */
        void createGroupBoxOrder(String id, String type, String code, String groupId, int payType, String promotionCode);

        void createSecBoxOrder(int id, int type, int code, int payType);

        /**
         * isOrder goes with each query; queryForPay takes payType as an int, the Cmb and Htsy
         * variants as a String.
         */
        void queryForPay(String orderId, String orderType, int payType, boolean isOrder);

        void queryForCmb(String orderNo, String orderType, String payType, boolean isOrder);

        void queryForHtsy(String orderNo, String orderType, String payType, boolean isOrder);

        void getFirstLevel(int type, boolean flag, String id, String code);

        void getOrderDetail(int orderId);

        void getBoxDetail(int boxId);

        void getSwitchReYunOpen();

        /**
         * The channel list arrives in loadPaymentMethod.
         */
        void getPaymentMethod();

        void pay(int goodsType, int goodsId, long price, int count, String promotionCode);
    }
}
