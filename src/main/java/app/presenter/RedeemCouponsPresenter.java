/*
 * Lists exchangeable coupons page by page and claims one, passing the results to a
 * RedeemCouponsContract.View. A claim may take two requests: first the exchange itself, then, for
 * some gift types, the target box. The box's details are merged into the exchange result before
 * the dialog is shown.
 */
package app.presenter;

import app.api2.BaseObserver;
import app.store.AppPreferences;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.RedeemCouponsContract;
import com.telvito.qyyz.entity.BeanExchangeListEntity;
import com.telvito.qyyz.entity.MhBeanExchangeEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RedeemCouponsPresenter extends BasePresenter<RedeemCouponsContract.View> implements RedeemCouponsContract.Presenter {


    /**
     * @param data 要领取的兑换券
     */
    @Override
    public void getCoupons(BeanExchangeListEntity data) {
        Map<String, String> parameter = getMap();
        parameter.put("id", String.valueOf(data.getId()));
        addObservable(dataManager.getBeanExchange(parameter), new BaseObserver<MhBeanExchangeEntity>(mView) {
            @Override
            public void onSuccess(MhBeanExchangeEntity entity) {
                // Gift types "4" and "5" trigger a second request for the box given by getBoxId().
                // That box's id, name, icon, price and level list overwrite the exchange entity's
                // fields, and the dialog opens only if this request succeeds. Other types open the
                // dialog at once with the entity as returned.
                if (entity.getGiftType().equals("4") || entity.getGiftType().equals("5")) {
                    addObservable(dataManager.getTargetBox(entity.getBoxId()), new BaseObserver<CaseEntity>() {
                        @Override
                        public void onSuccess(CaseEntity response) {

                            entity.setId(response.getId());
                            entity.setName(response.getName());
                            entity.setIcon(response.getIcon());
                            entity.setPrice(response.getPrice());
                            entity.setLevelList(response.getLevelList());
                            if (mView != null) {
                                mView.setCouponsDialog(data, entity);
                            }
                        }
                    });
                } else {
                    if (mView != null) {
                        mView.setCouponsDialog(data, entity);
                    }
                }
            }

        });
    }

    /**
     * @param pageNo 页数
     */
    @Override
    public void getData(int pageNo) {
        Map<String, String> parameter = getMap();
        parameter.put("pageNo", String.valueOf(pageNo));
        // Page size is fixed at 20, and pageNo is sent as given.
        parameter.put("pageSize", String.valueOf(20));
        addObservable(dataManager.getBeanExchangeList(parameter), new BaseObserver<Paging<BeanExchangeListEntity>>(mView, 1) {
            @Override
            public void onSuccess(Paging<BeanExchangeListEntity> response) {
                if (mView != null) {
                    // When either preference flag is set, only gifts priced under 200 are kept,
                    // checked page by page. For example, prices 150, 200 and 350 leave just 150,
                    // so a page shown to the view can hold fewer than 20 items.
                    if (AppPreferences.isSwitchExtra() || AppPreferences.isLimitPrice()) {
                        List<BeanExchangeListEntity> lists = response.getData();
                        List<BeanExchangeListEntity> coupons = new ArrayList<>();
                        for (BeanExchangeListEntity beanExchangeListEntity : lists) {
                            if (beanExchangeListEntity.getGiftPrice() < 200) {
                                coupons.add(beanExchangeListEntity);
                            }
                        }
                        mView.setData(coupons);
                    } else {
                        mView.setData(response.getData());
                    }
                }
            }

        });
    }
}
