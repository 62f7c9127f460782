/*
 * Persists app-wide flags, feature switches, image and rule strings, timestamps and counters in
 * the default SPUtils store, each under its own fixed key, mostly through static getter and setter
 * pairs. Every write passes true as the SPUtils commit flag, so the value is on disk when the call
 * returns. A few methods do more than store a value. fetchNewPlayerGiftTime and updatePushState
 * reach the network or the push SDK before storing a result, updateFirstLoginTime and countDemo
 * keep per-day state, and several getters return a fixed value or a built-in default. UserSession
 * calls into this class on login, and its login entity is read here for the channel check and the
 * push alias.
 */
package app.store;

import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.BoxEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import app.util.CommonUtils;
import app.util.TextFormatUtils;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;

import app.api.ApiServiceWrapper;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AppPreferences {

    /**
     * Defaults to true, so it reads as a first time until setFirstDownMusic(false) has been
     * stored.
     */
    public static boolean isFirstDownMusic() {
        return SPUtils.getInstance().getBoolean("FIRST_DOWN_MUSIC",true);
    }
    public static void setFirstDownMusic(boolean isFirst) {
        SPUtils.getInstance().put("FIRST_DOWN_MUSIC",isFirst,true);
    }

    /**
     * Keeps one timestamp per calendar day. The first call ever stores now, a later call on the
     * same day does nothing, and the first call on a new day re-enables the new-player gift
     * auto-show and moves the stamp to now. Example: with a stamp from yesterday evening, a call
     * this morning sets the gift flag to true and the stamp becomes this morning.
     */
    public static void updateFirstLoginTime() {
        // 0 is the default that getFirstLoginTime returns when no stamp has been written yet.
        if (getFirstLoginTime() == 0) {//第一次登录
            SPUtils.getInstance().put("FIRST_LOGIN_TIME_BY_TODAY",System.currentTimeMillis(),true);
        } else {
            if (!CommonUtils.isSameDay(System.currentTimeMillis(),getFirstLoginTime())) {
                setAutoShowNewPlayerGift(true);
                SPUtils.getInstance().put("FIRST_LOGIN_TIME_BY_TODAY",System.currentTimeMillis(),true);
            }
        }

    }

    /**
     * Returns the millisecond epoch time of the current day's first updateFirstLoginTime call, or
     * 0 when there is none.
     */
    public static long getFirstLoginTime() {
        return SPUtils.getInstance().getLong("FIRST_LOGIN_TIME_BY_TODAY",0);
    }

    //是否是首次进入APP
    public static boolean isFirstOpenApp() {
        return SPUtils.getInstance().getBoolean("FIRST_OPEN_APP",true);
    }

    public static void setFirstOpenApp(boolean isFirst) {
        SPUtils.getInstance().put("FIRST_OPEN_APP",isFirst,true);
    }

    //首页音乐路径
    public static void setHomeMusicPath(String path) {
        // Empty or null paths are ignored, so this setter can never clear an existing path.
        if (TextUtils.isEmpty(path)) return;
        SPUtils.getInstance().put("HOME_MUSIC_PATH",path,true);
    }

    public static String getHomeMusicPath() {
        return SPUtils.getInstance().getString("HOME_MUSIC_PATH","");
    }

    /**
     * True only when the stored flag is unset or false and the logged-in user's promotion channel
     * equals the fixed channel string. Mapping the boolean to 1 or 0 and comparing with 0 is the
     * same as testing it for false.
     */
    public static boolean shouldShowFbDialog() {
        int isFirst = SPUtils.getInstance().getBoolean("IS_FIRST_SHOW_FB_DIALOG",false) ? 1 : 0;
        return isFirst == 0 && UserSession.getInstance().getLoginEntity().getPromotionChannel().equals("tuia");
    }

    public static void setWxflSwitch(boolean marry) {
        SPUtils.getInstance().put("SWITCH_WXFL_",marry,true);
    }
    public static boolean isWxflSwitch() {
        return SPUtils.getInstance().getBoolean("SWITCH_WXFL_",false);
    }

    public static void setWxflUrl(String url) {
        SPUtils.getInstance().put("WXFL_URL_",url,true);
    }
    public static String getWxflUrl() {
        return SPUtils.getInstance().getString("WXFL_URL_","");
    }

    public static void setLimitBoxMoney(String money) {
        SPUtils.getInstance().put("LIMIT_BOX_MONEY",money,true);
    }
    /**
     * Stored as a string but returned as an int. A missing key or an empty string gives 1000,
     * "500" gives 500, and text that is not a whole number makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static int getLimitBoxMoney() {
        String money = SPUtils.getInstance().getString("LIMIT_BOX_MONEY","1000");
        if (TextUtils.isEmpty(money)) return 1000;
        return Integer.parseInt(money);
    }

    public static void setSwitchLevel(boolean isSwitchLevel) {
        SPUtils.getInstance().put("SWITCH_LEVEL_",isSwitchLevel,true);
    }
    //固定关闭
    public static boolean isSwitchLevel() {
        return false;
    }


    //是否展示新人礼包
    public static void  setAutoShowNewPlayerGift(boolean autoShowNewPlayerGift) {
        SPUtils.getInstance().put("IS_AUTO_SHOW_NEW_PLAYER_GIFT",autoShowNewPlayerGift,true);
    }
    //更新领取新人礼包的时间
    public static void fetchNewPlayerGiftTime() {
        // Requests box info on an IO thread and handles the reply on the main thread. The call
        // returns at once, and the store changes only when the reply arrives.
        App.getInstance().getComponent().getApiService().getBoxInfo()
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BoxEntity>() {
                    @Override
                    public void onSuccess(BoxEntity boxEntity) {
                        // Stores the current time when the daily box flag is set and 0 otherwise,
                        // so 0 marks the not-opened state.
                        long time = boxEntity.getIsDailyOpenBox() ? System.currentTimeMillis() : 0;
                        SPUtils.getInstance().put("NEW_PLAYER_GIFT_TIME",time,true);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });

    }

    public static void saveAllMoneyReturnInfo(String url,String code) {
        // url and code are saved together as one string set. If both strings are equal, the set
        // holds a single entry.
        Set<String> set = new LinkedHashSet<>();
        set.add(url);
        set.add(code);
        SPUtils.getInstance().put("ALL_MONEY_RETURN_INFO",set,true);
    }

    //全民返现
    public static void saveAllMoneyReturnTime() {
        // Milliseconds since the epoch; getAllMoneyReturnTime returns 0 until this has run once.
        long time = System.currentTimeMillis();
        SPUtils.getInstance().put("ALL_MONEY_RETURN_TIME",time,true);
    }
    public static long getAllMoneyReturnTime() {
        return SPUtils.getInstance().getLong("ALL_MONEY_RETURN_TIME",0);
    }

    public static void setEnableTaskCenter(boolean enableTaskCenter) {
        SPUtils.getInstance().put("IS_ENABLE_TASK_CENTER",enableTaskCenter,true);
    }
    public static boolean isEnableTaskCenter() {
        return SPUtils.getInstance().getBoolean("IS_ENABLE_TASK_CENTER",false);
    }

    public static void setEnableLuckyRoulette(boolean enableTaskCenter) {
        SPUtils.getInstance().put("IS_ENABLE_LUCKY_ROULETTE",enableTaskCenter,true);
    }
    public static boolean isEnableLuckyRoulette() {
        return SPUtils.getInstance().getBoolean("IS_ENABLE_LUCKY_ROULETTE",false);
    }

    public static void setEnableChangeCoupon(boolean enableTaskCenter) {
        SPUtils.getInstance().put("IS_ENABLE_CHANGE_COUPON",enableTaskCenter,true);
    }
    public static boolean isEnableChangeCoupon() {
        return SPUtils.getInstance().getBoolean("IS_ENABLE_CHANGE_COUPON",false);
    }

    //系统通知
    public static void saveSystemNoticeTime() {
        long time = System.currentTimeMillis();
        SPUtils.getInstance().put("SYSTEM_NOTICE_TIME",time,true);
    }

    public static long getSystemNoticeTime() {
        return SPUtils.getInstance().getLong("SYSTEM_NOTICE_TIME",0);
    }

    //设置待支付的等待时间
    public static void setWaitingPayTime(float minutes) {
        // Minutes are kept as a float, but getWaitingPayTime truncates toward zero: 2.7 reads back
        // as 2, 0.5 as 0, and an unset value as 1.
        SPUtils.getInstance().put("WAITING_PAY_TIME",minutes,true);
    }
    public static long getWaitingPayTime() {
        return (long)SPUtils.getInstance().getFloat("WAITING_PAY_TIME",1);
    }

    //分享优惠券图片
    public static void setCouponEmptyImages(String url) {
        SPUtils.getInstance().put("COUPON_EMPTY_IMAGES",url,true);
    }
    public static String getCouponEmptyImages() {
        return SPUtils.getInstance().getString("COUPON_EMPTY_IMAGES","");
    }

    //分享卡密图片
    public static void setCardEmptyImages(String url) {
        SPUtils.getInstance().put("CARD_EMPTY_IMAGES",url,true);
    }
    public static String getCardEmptyImages() {
        return SPUtils.getInstance().getString("CARD_EMPTY_IMAGES","");
    }

    //分享签到背景图
    public static void setSignEmptyImages(String url) {
        SPUtils.getInstance().put("SIGN_EMPTY_IMAGES",url,true);
    }
    public static String getSignEmptyImages() {
        return SPUtils.getInstance().getString("SIGN_EMPTY_IMAGES","");
    }

    public static void setSwitchBox(boolean switchBox) {
        SPUtils.getInstance().put("SWITCH_BOX",switchBox,true);
    }
    public static boolean isSwitchBox() {
        // This and the box-like switches for coupon, picked, seckill, surprised and wish default
        // to true, so each one reads as on until false is stored.
        return SPUtils.getInstance().getBoolean("SWITCH_BOX",true);
    }

    //优惠券开关
    public static void setSwitchCoupon(boolean switchCoupon) {
        SPUtils.getInstance().put("SWITCH_COUPON",switchCoupon,true);
    }
    public static boolean isSwitchCoupon() {
        return SPUtils.getInstance().getBoolean("SWITCH_COUPON",true);
    }
    //抢购开关
    public static void setSwitchPicked(boolean switchPicked) {
        SPUtils.getInstance().put("SWITCH_PICKED",switchPicked,true);
    }
    public static boolean isSwitchPicked() {
        return SPUtils.getInstance().getBoolean("SWITCH_PICKED",true);
    }
    //秒杀开关
    public static void setSwitchSeckill(boolean switchSeckill) {
        SPUtils.getInstance().put("SWITCH_SECKILL",switchSeckill,true);
    }
    public static boolean isSwitchSeckill() {
        return SPUtils.getInstance().getBoolean("SWITCH_SECKILL",true);
    }
    //签到开关
    public static void setSwitchSign(boolean switchSign) {
        SPUtils.getInstance().put("SWITCH_SIGN",switchSign,true);
    }
    //固定关闭
    public static boolean isSwitchSign() {
        return false;
    }
    //惊喜分享开关
    public static void setSwitchSurprised(boolean switchSurprised) {
        SPUtils.getInstance().put("SWITCH_SURPRISED",switchSurprised,true);
    }
    public static boolean isSwitchSurprised() {
        return SPUtils.getInstance().getBoolean("SWITCH_SURPRISED",true);
    }
    //wish开关
    public static void setSwitchWish(boolean switchWish) {
        SPUtils.getInstance().put("SWITCH_WISH",switchWish,true);
    }
    public static boolean isSwitchWish() {
        return SPUtils.getInstance().getBoolean("SWITCH_WISH",true);
    }

    public static void setWishImage(String image) {
        SPUtils.getInstance().put("SWITCH_WISH_IMAGE",image,true);
    }
    public static String getWishImage() {
        return SPUtils.getInstance().getString("SWITCH_WISH_IMAGE","");
    }

    //惊喜分享图片，参数未使用，写入固定地址
    public static void setSurprisedShareImage(String image) {
        SPUtils.getInstance().put("SURPRISED_SHARE_IMAGS","https://www.shop.example/app/shareH5.html",true);
    }
    public static String getSurprisedShareImage() {
        // The default matches the value the setter writes, so the result is the same whether or
        // not setSurprisedShareImage has run.
        return SPUtils.getInstance().getString("SURPRISED_SHARE_IMAGS","https://www.shop.example/app/shareH5.html");
    }

    //秒杀分享
    public static void setShareSeckillImage(String share) {
        SPUtils.getInstance().put("SHARE_SECKILL_IMAGS",share,true);
    }
    public static String getShareSeckillImage() {
        // Falls back to the built-in page address only when no value has been stored; a stored
        // empty string is returned as it is.
        return SPUtils.getInstance().getString("SHARE_SECKILL_IMAGS","https://www.shop.example/shareSeckill.html");
    }

    //粉色字
    public static void setPinkAgeText(String ageText) {
        SPUtils.getInstance().put("PINK_AGE_TEXT",ageText,true);
    }
    public static String getPinkAgeText() {
        return SPUtils.getInstance().getString("PINK_AGE_TEXT","免运费");
    }

    //拼团规则
    public static void setGroupBookingRule(String groupRuleUrl) {
        SPUtils.getInstance().put("GROUP_BOOKING_RULE",groupRuleUrl,true);
    }
    public static String getGroupBookingRule() {
        return SPUtils.getInstance().getString("GROUP_BOOKING_RULE","");
    }

    //拼团倒计时动画
    public static void addGroupBookingCountdownAnim(String groupRuleUrl) {

        // This is a read-modify-write of the stored string set. The current entries are copied
        // into a LinkedHashSet, the new one is added, and the whole set is written back, so adding
        // a value that is already present changes nothing.
        ArrayList<String> sets = getGroupBookingCountdownAnim();
        Set<String> set = new LinkedHashSet(sets);

        set.add(groupRuleUrl);
        SPUtils.getInstance().put("IS_GROUP_BOOKING_COUNTDOWN_ANIM",set,true);
    }

    public static ArrayList<String> getGroupBookingCountdownAnim() {
        Set<String> sets = SPUtils.getInstance().getStringSet("IS_GROUP_BOOKING_COUNTDOWN_ANIM");
        return new ArrayList<>(sets);
    }

    //华为规则
    public static void setHuaWeiRule(String huaWeiRule) {
        SPUtils.getInstance().put("HUA_WEI_RULE",huaWeiRule,true);
    }
    public static String getHuaWeiRule() {
        // The default text mixes an HTML font tag with newline-separated items. It is returned
        // only when no rule has been stored.
        return SPUtils.getInstance().getString("HUA_WEI_RULE",
                "<font color=\"#FF8827\">1．本平台禁止未成年消费。</font>\n"+
                        "2.开盒后不支持退款,但可8折回收后自动兑换成奇豆用于兑换商品，奇豆不支持提现。\n" +
                        "3. 发货若不满足包邮规则将另支付20元邮费。\n" +
                        "4．开盒必出盒中商品，商品抽奖存在概率性，付费请谨慎！");
    }

    //华为时间
    public static void updateHuaWeiTime() {
        long huaWeiTime = SPUtils.getInstance().getLong("HUA_WEI_TIME",0);
        // Any real millisecond timestamp is far above 100, so only the default 0 passes this test.
        // The first call records the time, and later calls change nothing.
        if (huaWeiTime < 100) {
            SPUtils.getInstance().put("HUA_WEI_TIME",System.currentTimeMillis(),true);
        }
    }

    public static void setLimitPrice(boolean limitPrice) {
        SPUtils.getInstance().put("LIMIT_PRICE",limitPrice,true);
    }
    public static boolean isLimitPrice() {
        return SPUtils.getInstance().getBoolean("LIMIT_PRICE",false);
    }
    /**
     * Counts calls per day. A call on the stored date increments DEMO_NUMBER; any other date
     * resets the date to today and the count to 1. Example: three calls today give 1, 2, 3, and
     * the first call tomorrow gives 1 again.
     */
    public static void countDemo() {
        String demoTime = SPUtils.getInstance().getString("DEMO_TIME");
        String todayTime = TextFormatUtils.getTodayDate();
        // The dates are compared as strings with equals, so the day check depends on
        // TextFormatUtils.getTodayDate returning the same text for the whole day.
        if (demoTime.equals(todayTime)) {//时间一致

            int demoTimeNumber = SPUtils.getInstance().getInt("DEMO_NUMBER");

            SPUtils.getInstance().put("DEMO_NUMBER",(demoTimeNumber+1),true);

        } else {
            SPUtils.getInstance().put("DEMO_TIME",todayTime,true);
            SPUtils.getInstance().put("DEMO_NUMBER",1,true);
        }
    }
    public static void setDemoAllNumber(int number) {
        SPUtils.getInstance().put("DEMO_ALL_NUMBER",number,true);
    }
    /**
     * True while the stored count is below the limit, which defaults to 1000. The count is
     * whatever countDemo or resetDemoNumber last wrote, even on an earlier day, because this
     * method does not check the date.
     */
    public static boolean isDemoAvailable() {
        int demoAllNumber = SPUtils.getInstance().getInt("DEMO_ALL_NUMBER",1000);
        int demoTimeNumber = SPUtils.getInstance().getInt("DEMO_NUMBER");
        return demoTimeNumber < demoAllNumber;
    }
    /**
     * Called from UserSession.login. It zeroes the count but keeps DEMO_TIME, so a countDemo call
     * later the same day continues from 1.
     */
    public static void resetDemoNumber() {
        SPUtils.getInstance().put("DEMO_NUMBER",0,true);
    }


    public static void setDailyActivitySwitch(String switchStatus) {
        // Only the exact string "1" turns the switch on; "0", "true", null or any other text
        // stores false.
        SPUtils.getInstance().put("DAILY_ACTIVITY_SWITCH","1".equals(switchStatus),true);
    }

    //阿里云推送
    public static boolean isPushEnabled() {
        return SPUtils.getInstance().getBoolean("PUSH_STATE",true);
    }
    /**
     * With isPush true, the stored state becomes the system's notification permission, the device
     * registers with the push service, and the user id is bound as an alias. With false, the alias
     * is removed if a user is logged in and the state becomes false. The state is written at the
     * end right away, before any push callback has run.
     */
    public static void updatePushState(boolean isPush) {
        boolean pushState = false;
        if (isPush) {
            // Even when push is requested, the saved state is false if notifications for the app
            // are turned off at system level.
            pushState = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            // The alias request below is issued straight after this call, without waiting for this
            // callback.
            pushService.register(App.getInstance(), new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onFailed(String s, String s1) {

                }
            });
            // The numeric user id becomes a string by appending "". The account must already be in
            // the session, which UserSession.login ensures by assigning it before calling this.
            pushService.addAlias(UserSession.getInstance().getLoginEntity().getAccountVo().getUserId()+"",new CommonCallback(){
                @Override
                public void onSuccess(String s) {
                    // Once the alias is bound, the push SDK's device id is sent with device type
                    // ANDROID to excludeUnBindDevice, and the reply is ignored.
                    String deviceId = pushService.getDeviceId();
                    ApiServiceWrapper apiServiceWrapper = App.getInstance().getComponent().getApiService();
                    HashMap<String,String> formData = new HashMap<>();
                    formData.put("deviceId",deviceId);
                    formData.put("deviceType","ANDROID");
                    apiServiceWrapper.excludeUnBindDevice(formData)
                            .compose(ResponseTransformer.create())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<String>() {
                                @Override
                                public void onSuccess(String response) {
                                }
                            });
                }

                @Override
                public void onFailed(String s, String s1) {

                }
            });
        }else{
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            // With no logged-in token there is no alias to remove, so only the stored state is
            // cleared.
            if (UserSession.getInstance().isLoggedIn()) {
                pushService.removeAlias(UserSession.getInstance().getLoginEntity().getAccountVo().getUserId()+"",new CommonCallback(){
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                    }
                });
            }
        }
        SPUtils.getInstance().put("PUSH_STATE", pushState, true);
    }

    // Splash image url (written by SplashPresenter)
    public static void setSplashImage(String url) {
        SPUtils.getInstance().put("SPLASH_IMAGE",url,true);
    }

    // True once SplashPresenter has stored the whole version configuration
    public static void setVersionLoaded(boolean loaded) {
        SPUtils.getInstance().put("VERSION_LOADED",loaded,true);
    }

    public static void setSpmanagerLoginFirst(boolean loginFirst) {
        SPUtils.getInstance().put("SPMANAGER_LOGIN_FIRST", loginFirst, true);
    }
    public static boolean isSpmanagerLoginFirst() {
        return SPUtils.getInstance().getBoolean("SPMANAGER_LOGIN_FIRST", false);
    }

    //固定关闭
    public static boolean isSwitchExtra() {
        return false;
    }

    // Every put above already commits, so nothing is left to write.
    public static void save() {
    }
}
