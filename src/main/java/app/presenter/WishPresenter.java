/*
 * Manages the user's wish list: loading it page by page, adding a wish and deleting selected
 * wishes. Each method puts its request fields into the map from getMap(), sends it with
 * addObservable and passes the result to the view when one is attached.
 */
package app.presenter;

import android.text.TextUtils;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.WishContract;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.WishEntity;

import java.util.ArrayList;
import java.util.Map;

import app.api2.BaseObserver;

public class WishPresenter extends BasePresenter<WishContract.View> implements WishContract.Presenter {

    @Override
    public void getListData(int pageNo) {
        Map<String, String> map = getMap();
        map.put("pageNo", pageNo + "");
        // Pages hold 50 entries; a null paging response is ignored, so the view is not updated.
        map.put("pageSize", "50");
        addObservable(dataManager.getWishPage(map), new BaseObserver<Paging<WishEntity>>() {
            @Override
            public void onSuccess(Paging<WishEntity> wishEntityPaging) {
                if (wishEntityPaging == null) return;
                if (mView != null) {
                    mView.setListData(wishEntityPaging.getData());
                }
            }
        });
    }

    @Override
    public void addItem(String boxId, String brand, String goodsName, String type) {
        Map<String, String> map = getMap();
        // boxId is sent only when non-empty, while brand, goodsName and type are always put, even
        // when null.
        if (!TextUtils.isEmpty(boxId)) {
            map.put("boxId", boxId);
        }
        map.put("brand", brand);
        map.put("goodsName", goodsName);
        map.put("type", type);
        addObservable(dataManager.addWishPool(map), new BaseObserver<String>(mView, 1) {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    // The view is shown a confirmation toast and then told the wish was added.
                    mView.toast("您的心愿我们已经收到");
                    mView.onAddOk();
                }
            }
        });
    }


    @Override
    public void delItem(ArrayList<WishEntity> list) {
        Map<String, String> map = getMap();
        // comma-separated list of ids
        String id = "";
        // The first id goes in without a comma and each later one is appended after one: ids 3, 7,
        // 9 give "3,7,9"; an empty list sends an empty string.
        for (WishEntity entity : list) {
            if (TextUtils.isEmpty(id)) {
                id = id + entity.getId();
            } else {
                id = id + "," + entity.getId();
            }
        }
        map.put("idList", id);
        addObservable(dataManager.deleteWishPool(map), new BaseObserver<String>(mView, true, 1) {
            @Override
            public void onSuccess(String s) {
                mView.onDelOk();
            }
        });
    }
}
