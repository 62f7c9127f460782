/*
 * Fetches the daily task list and posts task actions, reporting each result to the attached view.
 * postPlayChess reloads the list through getListData after a successful post. postChessAward shows
 * either a reward dialog or the server message. Both post methods share lastPostTime as one
 * throttle.
 */
package app.presenter;

import android.text.TextUtils;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.DailyTaskContract;
import com.telvito.qyyz.entity.ChessAwardEntity;
import com.telvito.qyyz.entity.MhChessCombinationVoEntity;

import app.api2.BaseObserver;

/**
 * 每日任务
 */
public class DailyTaskPresenter extends BasePresenter<DailyTaskContract.View> implements  DailyTaskContract.Presenter {

    @Override
    public void getListData() {
        addObservable(dataManager.getChessCombination(), new BaseObserver<MhChessCombinationVoEntity>(mView) {
            @Override
            public void onSuccess(MhChessCombinationVoEntity entity) {
                if (mView != null) mView.showListData(entity);
            }
        });
    }

    @Override
    public void postChessAward(MhChessCombinationVoEntity.MhPlayChessAndAwardVoListDTO dto) {
        long now = System.currentTimeMillis();
        // A call goes out only if more than 1500 ms have passed since the last accepted post from
        // either method. For example, after a post at 1000 ms, calls up to 2500 ms are dropped
        // with no request and no callback.
        if (now - this.lastPostTime > 1500) {
            this.lastPostTime = now;
            addObservable(dataManager.postChessAward(dto), new BaseObserver<ChessAwardEntity>(mView) {
                @Override
                public void onSuccess(ChessAwardEntity awardEntity) {
                    // An empty msg means the award went through. The dialog icon comes from the
                    // response, but its text comes from the submitted dto.
                    if (TextUtils.isEmpty(awardEntity.getMsg())) {
                        if (mView != null) {
                            mView.showReward(awardEntity.getAwardDialogIcon(), dto.getAwardDialogText());
                        }
                    } else {
                        mView.toast(awardEntity.getMsg());
                    }
                }
            });
        }
    }

    // 上次提交的时间，1500ms内不重复提交
    public long lastPostTime = 0L;


    @Override
    public void postPlayChess(MhChessCombinationVoEntity.ActivityTaskVoListDTO dto) {
        long now = System.currentTimeMillis();
        if (now - this.lastPostTime > 1500) {
            this.lastPostTime = now;
            addObservable(dataManager.postPlayChess(dto), new BaseObserver<String>(mView) {
                @Override
                public void onSuccess(String s) {
                    getListData();
                }
            });
        }
    }

}
