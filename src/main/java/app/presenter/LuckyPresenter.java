package app.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.api2.BaseObserver;
import com.bumptech.glide.Glide;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.LuckyContract;
import com.telvito.qyyz.entity.LuckyRouletteAwardEntity;
import com.telvito.qyyz.entity.LuckyRouletteInfoEntity;
import com.telvito.qyyz.entity.LuckyRouletteRecordEntity;
import com.telvito.qyyz.entity.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

/**
 * Loads the lucky-roulette screen's data: the wheel info, the first page of draw records, and the
 * result of a draw. The info request takes an extra step that fetches every award icon as a Bitmap
 * and builds a parallel list of award counts. The view is then given the finished entity.
 */
public class LuckyPresenter extends BasePresenter<LuckyContract.View> implements LuckyContract.Presenter {

    @Override
    public void getLuckyRouletteInfo() {
        addObservable(dataManager.getLuckyRouletteInfo(), new BaseObserver<LuckyRouletteInfoEntity>(mView) {
            @Override
            public void onSuccess(LuckyRouletteInfoEntity data) {
                if (mView!=null){
                    mView.setLuckyRouletteInfo(data);
                    // The isEmpty check keeps a null flag from reaching equals. Only the exact
                    // string "1" triggers the daily dialog text as a toast.
                    if (!TextUtils.isEmpty(data.getEveryDayisCanGet())&&data.getEveryDayisCanGet().equals("1")) {
                        mView.toast(data.getEveryDayGetDialogText());
                    }
                }
            }
        }, info -> {
            // Both lists are filled once per award in the same loop, so position i in each list
            // refers to the same award.
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            ArrayList<String> stringList = new ArrayList<>();
            for (LuckyRouletteInfoEntity.MhBigWheelAwardVoListBean bean : info.getMhBigWheelAwardVoList()) {
                stringList.add(String.valueOf(bean.getAwardCount()));
                try {
                    // submit().get() blocks until Glide has loaded the bitmap or failed, so icons
                    // are fetched one after another.
                    bitmaps.add(Glide.with(App.getInstance()).asBitmap().load(bean.getAwardIcon()).submit().get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // On failure a 1x1 transparent bitmap takes the icon's place, so the icon list
                    // stays the same length as the name list. Example: with 3 awards where the
                    // second load fails, the list is [icon, blank, icon].
                    Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    bitmap.setHasAlpha(true);
                    bitmaps.add(bitmap);
                }
            }
            info.setAwardIconList(bitmaps);
            info.setAwardNameList(stringList);
            return info;
        });
    }

    @Override
    public void getLuckyRouletteRecord() {
        HashMap<String, String> map = new HashMap<>();
        // Only page 1 with at most 100 records is requested; any records past that are not
        // fetched.
        map.put("pageNo", "1");
        map.put("pageSize", "100");
        addObservable(dataManager.getRouletteRecords(map), new BaseObserver<Paging<LuckyRouletteRecordEntity>>(mView) {
            @Override
            public void onSuccess(Paging<LuckyRouletteRecordEntity> luckyRouletteRecordEntity) {
                if (mView!=null){
                    mView.setLuckyRouletteRecord(luckyRouletteRecordEntity);
                }
            }
        });
    }

    @Override
    public void getLuckyRouletteAward() {
        addObservable(dataManager.getLuckyRouletteAward(), new BaseObserver<LuckyRouletteAwardEntity>(mView, 1) {
            @Override
            public void onSuccess(LuckyRouletteAwardEntity luckyRouletteAwardEntity) {
                if (mView!=null){
                    mView.setLuckyRouletteAward(luckyRouletteAwardEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view is told about the failure before the base observer handles the error.
                if (mView!=null){
                    mView.setLuckyRouletteInfoError();
                }
                super.onError(e);
            }
        });
    }
}
