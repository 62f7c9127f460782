/*
 * Contract for a stock screen of goods and boxes. The presenter pages both lists and sells a
 * quantity of an item at a price. It also checks whether an item can be extracted for free, opens
 * a box and loads a target box. The view receives pages, sale results, dialogs, the extract check
 * with its item, opened boxes and errors.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.StockEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.List;

public interface StockContract {
    interface View extends BaseContract.BaseView {
        void onErrors(String msg);

        /**
         * The sale price arrives here as an int, although sellGoods takes the price as a String.
         */
        void onSellGoodsOk(int price, String skuName);

        void onShowDialog(StockEntity.DataBean data, int position);

        void setGoodsPage(List<StockEntity.DataBean> data);

        void setBoxPage(List<StockEntity.DataBean> data);

        void setCanFreeExtract(StockEntity.DataBean dataBean, FreeExtractEntity entity);

        void loadTargetBox(CaseEntity dataBean);

        void box(OrderBoxEntity orderBoxEntity);

        void onErrors();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getTargetBox(String id);

        void sellGoods(String id, String name, int quantity, String price);

        void getGoodsPage(String page);

        void getBoxPage(String page);

        void getCanFreeExtract(StockEntity.DataBean dataBean);

        void openBox(String id);
    }
}
