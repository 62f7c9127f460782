/*
 * Drives a stock view and passes each result to a StockContract.View callback. It loads box and
 * goods pages, sells goods, opens a box, checks free extraction and fetches a box's details.
 * getBoxPage and getGoodsPage share one lastRequestTime, so each throttles the other; both fill
 * the view through setBoxPage, and their onShowDialog calls carry tag 0 or 1 respectively. Most
 * requests go through addObservable, while getTargetBox builds its own scheduler chain.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.store.AppPreferences;
import app.store.UserSession;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.StockContract;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.SellGoodsEntity;
import com.telvito.qyyz.entity.StockEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.Map;

public class StockPresenter extends BasePresenter<StockContract.View> implements StockContract.Presenter {

    /**
     * Shared by getBoxPage and getGoodsPage. Its starting value of 0 lets the first page request
     * through.
     */
    public long lastRequestTime = 0;

    //出售交易
    @Override
    public void sellGoods(String sellGoodsSns, String sn, int price, String sellGoodsIcon) {
        // The price is not part of the request entity. It is only handed back to onSellGoodsOk,
        // together with sn, once the sale succeeds.
        SellGoodsEntity entity = new SellGoodsEntity(sn, sellGoodsSns, sellGoodsIcon);


        addObservable(dataManager.sellGoods(entity), new BaseObserver<String>(mView, true, 1) {
            @Override
            public void onSuccess(String response) {
                if (mView != null) {
                    mView.onSellGoodsOk(price, sn);

                }
            }

        });
    }

    //打开盲盒
    @Override
    public void openBox(String boxId) {

        addObservable(dataManager.openBox(new OrderBoxEntity(boxId)), new BaseObserver<OrderBoxEntity>(mView, true, 1) {
            @Override
            public void onSuccess(OrderBoxEntity result) {
                if (mView != null) {
                    mView.box(result);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    // After the base observer's own error handling, the view gets onErrors with an
                    // empty string.
                    mView.onErrors("");


                }
            }
        });
    }

    @Override
    public void getBoxPage(String page) {
        long currentTime = System.currentTimeMillis();
        // A call made less than 1000 ms after the last page request of either kind returns at
        // once. With a last request at 5000, a call at 5999 is dropped and one at 6000 passes. The
        // mark is set before sending, so even an error holds off the next call for a second.
        if (currentTime - lastRequestTime < 1000) {
            return;
        }
        lastRequestTime = currentTime;
        Map<String, String> params = getMap();
        params.put("pageNo", "" + page);
        params.put("pageSize", "20");


        addObservable(dataManager.getStockInfo(params), new BaseObserver<StockEntity>() {
            @Override
            public void onSuccess(StockEntity response) {

                if (mView != null) {
                    mView.setBoxPage(response.getData());
                    // A dialog opens for the first item, with tag 0, only when the page is
                    // non-empty and the logged-in user's entity has the new-user guide flag. This
                    // check runs on every page loaded.
                    if (response.getData().size() > 0 && UserSession.getInstance().getLoginEntity().isNewUserGuide()) {

                        mView.onShowDialog(response.getData().get(0), 0);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null)
                    mView.onErrors();
            }
        });

    }

    @Override
    public void getGoodsPage(String page) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRequestTime < 1000) {
            return;
        }
        lastRequestTime = currentTime;
        Map<String, String> params = getMap();
        params.put("pageNo", "" + page);
        params.put("pageSize", "20");

        addObservable(dataManager.getStock(params), new BaseObserver<StockEntity>(mView, true) {

            @Override
            public void onSuccess(StockEntity response) {

                if (mView != null) {
                    mView.setBoxPage(response.getData());

                    // Works the same as the box list, except that the condition is
                    // AppPreferences.shouldShowFbDialog() and the tag is 1.
                    if (response.getData().size() > 0 && AppPreferences.shouldShowFbDialog()) {
                        mView.onShowDialog(response.getData().get(0), 1);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null)
                    mView.onErrors();
            }
        });
    }

    @Override
    public void getCanFreeExtract(StockEntity.DataBean data) {

        addObservable(dataManager.getFreeExtract(), new BaseObserver<FreeExtractEntity>() {
            @Override
            public void onSuccess(FreeExtractEntity response) {

                if (null != mView) {
                    // The item the check was made for is passed back together with the response,
                    // so the view can pair them.
                    mView.setCanFreeExtract(data, response);
                }


            }
        });
    }

    @Override
    public void getTargetBox(String boxId) {
        // boxId must be a decimal integer string. Integer.parseInt throws NumberFormatException
        // for anything else, before any request is built.
        dataManager.getTargetBox(Integer.parseInt(boxId)).compose(mView.bindToLife()).compose(ResponseTransformer.transform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CaseEntity>(mView, 1) {
                    @Override
                    public void onSuccess(CaseEntity response) {
                        if (mView != null) {
                            mView.loadTargetBox(response);

                        }
                    }

                });
    }
}
