/*
 * Runs two startup requests and stores their results for later screens. The splash image request
 * keeps the first returned image value, or an empty string, in AppPreferences. The version check
 * copies server switches and texts into AppPreferences on the io thread, marks the version as
 * loaded and may set the HOME_TAB flag that the mall header reads. Only then does it move to the
 * main thread and tell the view to continue or show an error. The two requests run independently,
 * so either may finish first.
 */
package app.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SplashContract;
import com.telvito.qyyz.entity.LoginImageEntity;
import com.telvito.qyyz.entity.response.VersionEntity;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import app.store.AppPreferences;

import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Splash
 */
public class SplashPresenter extends BasePresenter<SplashContract.View> implements  SplashContract.Presenter {

    @Override
    public void getSplashUrl(boolean isFirst) {
        dataManager.getFunctionBoxImages()
                .compose(ResponseTransformer.handleResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LoginImageEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppPreferences.setSplashImage("");
                    }

                    @Override
                    public void onSuccess(List<LoginImageEntity> entities) {
                        if(entities != null && entities.size() > 0){
                            AppPreferences.setSplashImage(entities.get(0).getDictValue());
                        }else{
                            AppPreferences.setSplashImage("");
                        }

                    }
                });

        // bindToLife is called on mView, so the view must be attached when getSplashUrl runs.
        dataManager.checkVersion("qyyz", "1.3.3")
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResponse())
                .subscribeOn(Schedulers.io())
                .doOnNext(o -> {
                    // A switch string counts as on only when it is exactly "1", so "0" or "true"
                    // both store false.
                    boolean boxShow = o.getSwitchBox().equals("1");
                    AppPreferences.setSwitchBox(boxShow);
                    boolean couponshow = o.getSwitchCoupon().equals("1");

                    AppPreferences.setSwitchCoupon(couponshow);
                    boolean pickedshow = o.getSwitchPicked().equals("1");
                    AppPreferences.setSwitchPicked(pickedshow);

                    boolean seckillshow = o.getSwitchSeckill().equals("1");
                    AppPreferences.setSwitchSeckill(seckillshow);
                    boolean surprisedshow = o.getSwitchSurprised().equals("1");
                    AppPreferences.setSwitchSurprised(surprisedshow);
                    boolean wishShow = o.getSwitchWish().equals("1");
                    AppPreferences.setSwitchWish(wishShow);
                    boolean signshow = o.getSwitchSign().equals("1");
                    AppPreferences.setSwitchSign(signshow);

                    //分享配置
                    AppPreferences.setShareSeckillImage(o.getShareSeckillImags());
                    AppPreferences.setSurprisedShareImage(o.getSurprisedShareImags());
                    //空页面
                    AppPreferences.setCardEmptyImages(o.getCardEmptyImags());
                    AppPreferences.setCouponEmptyImages(o.getCouponEmptyImags());
                    AppPreferences.setSignEmptyImages(o.getSignEmptyImags());
                    //华为盲盒规则
                    AppPreferences.setHuaWeiRule(o.getHuaWeiRule());
                    AppPreferences.setLimitBoxMoney(o.getLimitBoxMoney());
                    //待支付倒计时
                    AppPreferences.setWaitingPayTime(o.getWaitingPayTime());
                    //年龄段文案
                    AppPreferences.setPinkAgeText(o.getPinkAgeText());
                    //团房规则
                    AppPreferences.setGroupBookingRule(o.getGroupRoomRule());
                    //微信福利开关
                    AppPreferences.setWxflSwitch(o.getSwitchWxfl().equals("1"));
                    //是否展示等级
                    AppPreferences.setSwitchLevel(o.getSwitchLevel().equals("1"));
                    //微信福利跳转链接
                    AppPreferences.setWxflUrl(o.getWxflUrl());
                    //是否开启天天领盲盒
                    AppPreferences.setDailyActivitySwitch(o.getSwitchDailyLimitAward());
                    //全额返图片和跳转的盲盒id
                    AppPreferences.saveAllMoneyReturnInfo(o.getFullReturnImage(),o.getFullReturnJumpBoxId());
                    //是否开启盲盒任务
                    AppPreferences.setEnableTaskCenter("1".equals(o.getSwitchChessTask()));
                    //是否开启兑换券
                    AppPreferences.setEnableChangeCoupon("1".equals(o.getSwitchExchangeCoupon()));
                    //是否开启大转盘
                    AppPreferences.setEnableLuckyRoulette("1".equals(o.getSwitchBigWheel()));
                    // This is written after every switch above, so a reader that sees it true
                    // finds them already stored. The three switches just above use "1".equals, so
                    // a null value from them is stored as false.
                    AppPreferences.setVersionLoaded(true);
                    //缓存首页是否显示
                    if(o.isBoxShow()){
                        // This class only ever writes true here, so a false isBoxShow leaves any
                        // earlier stored value unchanged. The true third argument makes SPUtils
                        // commit synchronously rather than apply.
                        SPUtils.getInstance().put("HOME_TAB",true,true);
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionEntity>(mView, 1) {
                    @Override
                    public void onSuccess(VersionEntity versionEntity) {
                        if (mView != null)
                            mView.loadSplashUrl();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            // On a first launch a failed check shows the error page. On a later
                            // launch the mall header is forced on and the splash continues with
                            // the settings stored earlier.
                            if (isFirst) {
                                // 显示错误页面
                                mView.loadError();
                            } else {
                                SPUtils.getInstance().put("HOME_TAB", true, true);
                                mView.loadSplashUrl();
                            }
                        }
                    }
                });
    }
}
