/*
 * Builds the mall list for one goods category and sends it to the view as MallListEntity items,
 * each tagged by an int type. Page 1 runs two requests in sequence: getBannerListData builds a
 * type-0 header from the recommend response, filtered by stored switches, then loadFirstPage
 * appends the first 20 goods as type-1 items and delivers the whole list. Later pages, keyword
 * searches and second-level searches go straight to fetchRecommendList at 20 per page.
 * headerEntity keeps the last header built so a direct page "1" request can reuse it. addWish and
 * getPointData are separate one-shot calls.
 */
package app.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MallChildContract;
import com.telvito.qyyz.entity.MallListEntity;
import com.telvito.qyyz.entity.RecommendEntity;
import com.telvito.qyyz.entity.response.PointEntity;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import app.store.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 商城列表
 */
public class MallChildPresenter extends BasePresenter<MallChildContract.View> implements  MallChildContract.Presenter {

    /**
     * Holds the last header built by getBannerListData, on success or on error. It is null until
     * one of those callbacks has run and is replaced on every page-1 load.
     */
    public MallListEntity headerEntity = null;

    @Override
    public void getData(String typeId, int page, String startFb, String endFb) {
        // Page 1 needs the header, so it chains the banner request and then the first goods page.
        // Any other page, e.g. 3, skips the header and asks for pageNo "3" with sort "1". This
        // never passes "1" to the four-argument getListData, so that method's header branch is not
        // reached from here.
        if (page == 1) {
            getBannerListData(typeId,page,startFb,endFb);
        } else {
            getListData(typeId, String.valueOf(page),startFb,endFb);
        }
    }

    /**
     * 获取轮播图listData
     *
     * @param typeId
     */
    @Override
    public void getBannerListData(String typeId, int page, String startFb, String endFb) {
        Map<String, String> map = getMap();
        // The banner request filters only by goodsTypeId. Page and price range are just carried
        // through to loadFirstPage.
        map.put("goodsTypeId", typeId);

        addObservable(dataManager.getRecommend(map), new BaseObserver<RecommendEntity>(mView) {
            @Override
            public void onSuccess(RecommendEntity recommendEntity) {
                ArrayList<MallListEntity> listData = new ArrayList<>();

                headerEntity = new MallListEntity(0);
                // Banners are set only when HOME_TAB is stored as true, a flag that
                // SplashPresenter writes from the version check. Otherwise the header keeps
                // whatever banner list a new MallListEntity starts with.
                if(SPUtils.getInstance().getBoolean("HOME_TAB")){
                    headerEntity.setBannerList(recommendEntity.getBannerList());
                }
                headerEntity.setSecondTypeList(recommendEntity.getSecondTypeList());
                headerEntity.setSliderNotifyList(recommendEntity.getSliderNotifyList());
                List<RecommendEntity.SeckillBoxVoListBean> boxPk = recommendEntity.getSeckillBoxList();
                // With the seckill switch off the list is emptied, so both branches below yield no
                // boxes.
                if (!AppPreferences.isSwitchSeckill()) {
                    boxPk = new ArrayList<>();
                }
                // When either the price-limit or the extra switch is on, boxes are filtered
                // whatever HOME_TAB says, keeping prices strictly below 200. For example, "199.5"
                // stays, while "200" and "350" are dropped.
                if (AppPreferences.isLimitPrice() || AppPreferences.isSwitchExtra()) {
                    // 只保留价格低于200的盲盒
                    List<RecommendEntity.SeckillBoxVoListBean> result = new ArrayList<>();
                    for (RecommendEntity.SeckillBoxVoListBean bean : boxPk) {
                        if (Double.parseDouble(bean.getBoxPrice()) < 200)
                            result.add(bean);
                    }
                    headerEntity.setSeckillBoxVoListBeans(result);
                } else {
                    // Without the price filter, the boxes are set only when HOME_TAB is true.
                    if(SPUtils.getInstance().getBoolean("HOME_TAB")){
                        headerEntity.setSeckillBoxVoListBeans(boxPk);
                    }
                }
                listData.add(headerEntity);
                // The view receives nothing yet; the header list is only delivered once the goods
                // page request finishes.
                loadFirstPage(typeId, listData, startFb, endFb);
            }

            @Override
            public void onError(Throwable e) {
                // With an empty typeId and an attached view, the load stops with an error.
                // Otherwise the page still loads under a header whose banner, second-type and
                // seckill lists are empty.
                if (TextUtils.isEmpty(typeId) && mView != null) {
                    mView.onErrors();
                } else {
                    ArrayList<MallListEntity> listData = new ArrayList<>();
                    headerEntity = new MallListEntity(0);
                    headerEntity.setBannerList(new ArrayList<>());
                    headerEntity.setSecondTypeList(new ArrayList<>());
                    headerEntity.setSeckillBoxVoListBeans(new ArrayList<>());
                    listData.add(headerEntity);
                    loadFirstPage(typeId, listData, startFb, endFb);
                }
            }
        });
    }

    /**
     * 加载第一页商品，追加到listData后
     */
    public void loadFirstPage(String typeId, ArrayList<MallListEntity> listData, String startFb, String endFb) {
        // The request is fixed to pageNo "1", 20 items and sort "1", with the caller's price range
        // sent as startFb and endFb.
        Map<String, String> params = getMap();
        params.put("typeId", typeId);
        params.put("pageNo", "1");
        params.put("pageSize", "20");
        params.put("sort", "1");
        params.put("endFb",endFb);
        params.put("startFb", startFb);
        addObservable(dataManager.fetchRecommendList(params), new BaseObserver<RecommendEntity>(mView) {
            @Override
            public void onSuccess(RecommendEntity entity) {
                List<RecommendEntity.DataBean> beans = entity.getData();
                // Each goods record is copied field by field into a type-1 item and appended after
                // the header already in listData.
                for (RecommendEntity.DataBean dataBean : beans) {
                    MallListEntity mallEntity = new MallListEntity(1);
                    mallEntity.setFragmentId(dataBean.getFragmentId());
                    mallEntity.setFragmentIdName(dataBean.getFragmentIdName());
                    mallEntity.setGoodsAttrKeyVos(dataBean.getGoodsAttrKeyVos());
                    mallEntity.setGoodsBannerVos(dataBean.getGoodsBannerVos());
                    mallEntity.setIcon(dataBean.getIcon());
                    mallEntity.setId(dataBean.getId());
                    mallEntity.setIsShow(dataBean.getIsShow());
                    mallEntity.setName(dataBean.getName());
                    mallEntity.setPriceCash(dataBean.getPriceCash());
                    mallEntity.setPriceFb(dataBean.getPriceFb());
                    mallEntity.setPriceFragment(dataBean.getPriceFragment());
                    mallEntity.setSales(dataBean.getSales());
                    mallEntity.setSortNum(dataBean.getSortNum());
                    mallEntity.setStatus(dataBean.getStatus());
                    mallEntity.setUpdateDate(dataBean.getUpdateDate());
                    mallEntity.setUpdateUser(dataBean.getUpdateUser());
                    mallEntity.setCount(dataBean.getCount());
                    mallEntity.setCreateDate(dataBean.getCreateDate());
                    mallEntity.setCreateUser(dataBean.getCreateUser());
                    mallEntity.setCsFragment(dataBean.getCsFragment());
                    mallEntity.setCsFb(dataBean.getCsFb());
                    mallEntity.setDetails(dataBean.getDetails());
                    mallEntity.setShowFbDiscount(dataBean.isShowFbDiscount());
                    listData.add(mallEntity);
                }

                // An empty page adds a type-5 item after the header, so the view has an entry for
                // the no-goods case. Both branches then deliver the list with the same true flag.
                if (beans.size() == 0) {
                    listData.add(new MallListEntity(5));
                    if (mView != null) {
                        mView.setListData(listData, true);
                    }
                } else {
                    if (mView != null) {
                        mView.setListData(listData, true);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.onErrors();
                    // The list handed over by getBannerListData always holds the header, so after
                    // the error callback the view still gets the header.
                    if (listData.size() > 0) {
                        mView.setListData(listData, true);
                    }
                }
            }
        });
    }

    /**
     * 按分类或商品名获取列表
     *
     * @param typeId
     * @param pageNo
     * @param sort
     * @param goodsName
     * @param isSecondTypes 是否是二级分类
     */
    @Override
    public void getListData(String typeId, String pageNo, String sort, String goodsName, boolean isSecondTypes) {
        Map<String, String> map = getMap();
        // A non-empty goodsName replaces the category filter. With goodsName set, typeId is never
        // sent; with neither set, the query carries no filter.
        if (TextUtils.isEmpty(goodsName)) {
            if (!TextUtils.isEmpty(typeId)) {
                map.put("typeId", typeId);
            }
        } else {
            map.put("goodsName", goodsName);
        }

        // pageNo and sort come from the caller as strings and are put without checks.
        map.put("pageNo", pageNo);
        map.put("pageSize", "20");
        map.put("sort", sort);

        addObservable(dataManager.fetchRecommendList(map), new BaseObserver<RecommendEntity>(mView, true) {
            @Override
            public void onSuccess(RecommendEntity entity) {
                ArrayList<MallListEntity> listData = new ArrayList<>();
                List<RecommendEntity.DataBean> beans = entity.getData();
                for (RecommendEntity.DataBean dataBean : beans) {
                    // Second-level category results use item type 2, other results type 1. The
                    // list holds only goods, with no header.
                    MallListEntity mallEntity = new MallListEntity(isSecondTypes ? 2 : 1);
                    mallEntity.setFragmentId(dataBean.getFragmentId());
                    mallEntity.setFragmentIdName(dataBean.getFragmentIdName());
                    mallEntity.setGoodsAttrKeyVos(dataBean.getGoodsAttrKeyVos());
                    mallEntity.setGoodsBannerVos(dataBean.getGoodsBannerVos());
                    mallEntity.setIcon(dataBean.getIcon());
                    mallEntity.setId(dataBean.getId());
                    mallEntity.setIsShow(dataBean.getIsShow());
                    mallEntity.setName(dataBean.getName());
                    mallEntity.setPriceCash(dataBean.getPriceCash());
                    mallEntity.setPriceFb(dataBean.getPriceFb());
                    mallEntity.setPriceFragment(dataBean.getPriceFragment());
                    mallEntity.setSales(dataBean.getSales());
                    mallEntity.setSortNum(dataBean.getSortNum());
                    mallEntity.setStatus(dataBean.getStatus());
                    mallEntity.setUpdateDate(dataBean.getUpdateDate());
                    mallEntity.setUpdateUser(dataBean.getUpdateUser());
                    mallEntity.setCount(dataBean.getCount());
                    mallEntity.setCreateDate(dataBean.getCreateDate());
                    mallEntity.setCreateUser(dataBean.getCreateUser());
                    mallEntity.setCsFragment(dataBean.getCsFragment());
                    mallEntity.setCsFb(dataBean.getCsFb());
                    mallEntity.setDetails(dataBean.getDetails());
                    mallEntity.setShowFbDiscount(dataBean.isShowFbDiscount());
                    listData.add(mallEntity);
                }
                if (mView != null) {
                    mView.setListData(listData, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mView != null){
                    mView.onErrors();
                }
            }
        });
    }

    @Override
    public void getListData(String typeId, String pageNo, String startFb, String endFb) {
        Map<String, String> map = getMap();
        map.put("typeId", typeId);
        map.put("pageNo", pageNo);
        map.put("pageSize", "20");
        map.put("sort", "1");
        map.put("startFb", startFb);
        map.put("endFb", endFb);

        addObservable(dataManager.fetchRecommendList(map), new BaseObserver<RecommendEntity>(mView,true) {
            @Override
            public void onSuccess(RecommendEntity entity) {
                ArrayList<MallListEntity> listData = new ArrayList<>();
                // Only a pageNo of exactly "1" prepends the stored header, which is still null if
                // no banner callback has run yet.
                if(pageNo.equals("1")){
                    listData.add(headerEntity);
                }
                List<RecommendEntity.DataBean> beans = entity.getData();
                for(RecommendEntity.DataBean dataBean : beans){
                    MallListEntity mallEntity = new MallListEntity(1);
                    mallEntity.setFragmentId(dataBean.getFragmentId());
                    mallEntity.setFragmentIdName(dataBean.getFragmentIdName());
                    mallEntity.setGoodsAttrKeyVos(dataBean.getGoodsAttrKeyVos());
                    mallEntity.setGoodsBannerVos(dataBean.getGoodsBannerVos());
                    mallEntity.setIcon(dataBean.getIcon());
                    mallEntity.setId(dataBean.getId());
                    mallEntity.setIsShow(dataBean.getIsShow());
                    mallEntity.setName(dataBean.getName());
                    mallEntity.setPriceCash(dataBean.getPriceCash());
                    mallEntity.setPriceFb(dataBean.getPriceFb());
                    mallEntity.setPriceFragment(dataBean.getPriceFragment());
                    mallEntity.setSales(dataBean.getSales());
                    mallEntity.setSortNum(dataBean.getSortNum());
                    mallEntity.setStatus(dataBean.getStatus());
                    mallEntity.setUpdateDate(dataBean.getUpdateDate());
                    mallEntity.setUpdateUser(dataBean.getUpdateUser());
                    mallEntity.setCount(dataBean.getCount());
                    mallEntity.setCreateDate(dataBean.getCreateDate());
                    mallEntity.setCreateUser(dataBean.getCreateUser());
                    mallEntity.setCsFragment(dataBean.getCsFragment());
                    mallEntity.setCsFb(dataBean.getCsFb());
                    mallEntity.setDetails(dataBean.getDetails());
                    mallEntity.setShowFbDiscount(dataBean.isShowFbDiscount());
                    listData.add(mallEntity);
                }
                if(mView != null){
                    mView.setListData(listData,true);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.onErrors();
                }
            }
        });
    }


    @Override
    public void addWish(String boxId, String brand, String goodsName, String type) {
        Map<String,String> map = getMap();
        // boxId is optional and left out when empty, while brand, goodsName and type are always
        // put.
        if(!TextUtils.isEmpty(boxId)){
            map.put("boxId",boxId);
        }
        map.put("brand",brand);
        map.put("goodsName",goodsName);
        map.put("type",type);
        addObservable(dataManager.addWishPool(map), new BaseObserver<String>(mView,1) {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.toast("您的心愿我们已经收到");
                }
            }
        });
    }

    @Override
    public void getPointData() {
        // This subscribes directly instead of going through addObservable, with bindToLife called
        // on mView, so the view must be attached when this runs.
        dataManager.getPointData()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PointEntity>>(mView) {
                    @Override
                    public void onSuccess(List<PointEntity> entities) {
                        if (mView != null) {
                            // The view receives true when the point list is null or empty. For
                            // example, an empty list gives true and a list with one entry gives
                            // false.
                            mView.loadPointData(entities == null || entities.size() == 0);
                        }
                    }
                });
    }
}
