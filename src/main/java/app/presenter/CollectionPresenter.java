/*
 * Loads a user's collected goods page by page, removes goods from the collection, checks whether a
 * good is still collected, and loads a recommendation list. Server records are converted into
 * MallListEntity rows for the view. Every request goes through addObservable with a BaseObserver,
 * and each success callback checks mView for null before calling it, so a detached view receives
 * nothing. The only state is lastClickTime, which throttles cancelCommodity, and getCollectionData
 * simply delegates to getListData.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.CollectionContract;
import com.telvito.qyyz.entity.MallListEntity;
import com.telvito.qyyz.entity.RecommendEntity;
import com.telvito.qyyz.entity.response.CollectionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api2.BaseObserver;

public class CollectionPresenter extends BasePresenter<CollectionContract.View> implements CollectionContract.Presenter {
    /**
     * Time in milliseconds of the last cancel that was let through; starting at 0 means the first
     * click always passes, because the current time is far above 1000.
     */
    public long lastClickTime = 0L;

    @Override
    public void getCollectionData(int page) {
        getListData(page);
    }

    @Override
    public void cancelCommodity(int position, MallListEntity baseBean) {
        long currentTime = System.currentTimeMillis();
        // 一秒内的重复点击不处理
        if (currentTime - lastClickTime > 1000){
            // Set before the request runs, so a second tap within the second is dropped even if
            // this request later fails.
            lastClickTime = currentTime;
            addObservable(dataManager.cancelCommodity(baseBean.getGoodsId()),
                    new BaseObserver<String>(mView, 1) {
                        @Override
                        public void onSuccess(String s) {
                            if (mView != null) {
                                mView.cancelSuccessful(position, baseBean);
                            }
                        }
                    });
        }
    }

    @Override
    public void getIsCollection(int position, MallListEntity baseBean) {
        addObservable(dataManager.checkGoodsCollected(baseBean.getGoodsId()),
                new BaseObserver<String>(mView) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            // Only the exact reply "false" counts as not collected, and the row is
                            // then removed through the same cancelSuccessful callback a manual
                            // cancel uses; any other reply leaves the view untouched.
                            if(data.equals("false")){
                                mView.cancelSuccessful(position, baseBean);
                            }
                        }
                    }
                });
    }

    public final void getListData(int page) {
        // Always asks for 20 items per page; the page number is passed through unchanged.
        addObservable(dataManager.getCollection(page, 20),
                new BaseObserver<CollectionEntity>(mView,true) {
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the view's error callback.
                        super.onError(e);
                        if (mView != null) {
                            mView.error();
                        }
                    }

                    @Override
                    public void onSuccess(CollectionEntity data) {
                        // Each record becomes a row of item type 0 in server order, with goodsName
                        // copied into name; an empty data list still reaches setListData as an
                        // empty list.
                        final List<CollectionEntity.DataBean> data1 = data.getData();
                        List<MallListEntity> temp = new ArrayList<>();
                        for (int i = 0; i < data1.size(); i++) {
                            CollectionEntity.DataBean dataBean = data1.get(i);
                            MallListEntity entity = new MallListEntity(0);
                            entity.setIcon(dataBean.getIcon());
                            entity.setId(dataBean.getId());
                            entity.setPriceCash(dataBean.getPriceCash());
                            entity.setPriceFb(dataBean.getPriceFb());
                            entity.setName(dataBean.getGoodsName());
                            entity.setGoodsId(dataBean.getGoodsId());
                            temp.add(entity);
                        }
                        if (mView != null) {
                            mView.setListData(temp);
                        }
                    }
                });
    }

    @Override
    public void getRecommendListData(final int page) {
        // Paging values are added as strings to the map from getMap, with a fixed page size of 20.
        final Map<String, String> params = getMap();
        params.put("pageNo", page + "");
        params.put("pageSize", "20");
        addObservable(dataManager.fetchRecommend(params),
                new BaseObserver<RecommendEntity>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.error();
                        }
                    }

                    @Override
                    public void onSuccess(RecommendEntity entity) {
                        List<MallListEntity> list = new ArrayList<>();
                        final List<RecommendEntity.DataBean> data = entity.getData();
                        // Page 1 starts with a type 3 row and, when it holds exactly one record,
                        // ends with a type 4 row. One record gives types 3,1,4, two records give
                        // 3,1,1, and page 2 gives only type 1 rows.
                        if (page == 1) {
                            list.add(new MallListEntity(3));
                        }

                        for (RecommendEntity.DataBean projectList : data) {
                            MallListEntity baseBean = new MallListEntity(1);
                            baseBean.setIcon(projectList.getIcon());
                            baseBean.setId(projectList.getId());
                            baseBean.setName(projectList.getName());
                            baseBean.setPriceCash(projectList.getPriceCash());
                            baseBean.setPriceFb(projectList.getPriceFb());
                            baseBean.setPriceFragment(projectList.getPriceFragment());
                            baseBean.setCount(projectList.getCount());
                            list.add(baseBean);
                        }
                        if (page==1 && data.size()==1){
                            list.add(new MallListEntity(4));
                        }

                        if (mView != null) {
                            mView.setListData(list);
                        }
                    }
                });
    }
}
