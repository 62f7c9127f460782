/*
 * Static helpers that each build an explicit Intent for one screen, attach extras under string
 * keys the target screen reads back, and start it from the caller's Activity or Context. No fields
 * or instance state are kept; the only shared state consulted is UserSession's login flag and
 * AppPreferences' trial allowance. Methods that need a signed-in user check UserSession first and
 * send a logged-out user to LoginActivity in a new task instead. Several methods are thin wrappers
 * that fix one argument and delegate to a sibling, and openStock posts an EventBus message before
 * starting its screen.
 */
package com.telvito.qyyz.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.EvenBusMessage;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.NotePostEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.RecommendEntity;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.CommodityActivity;
import com.telvito.qyyz.ui.DailyTasksActivity;
import com.telvito.qyyz.ui.FeedbackActivity;
import com.telvito.qyyz.ui.GroupBookingActivity;
import com.telvito.qyyz.ui.ImageActivity;
import com.telvito.qyyz.ui.KillerActivity;
import com.telvito.qyyz.ui.LuckyRouletteActivity;
import com.telvito.qyyz.ui.MatchActivity;
import com.telvito.qyyz.ui.MoreActivity;
import com.telvito.qyyz.ui.MyCardActivity;
import com.telvito.qyyz.ui.NewNoteActivity;
import com.telvito.qyyz.ui.NoteActivity;
import com.telvito.qyyz.ui.PaymentActivity;
import com.telvito.qyyz.ui.ProcessActivity;
import com.telvito.qyyz.ui.RankActivity;
import com.telvito.qyyz.ui.RedeemCouponsActivity;
import com.telvito.qyyz.ui.ShareActivity;
import com.telvito.qyyz.ui.SignActivity;
import com.telvito.qyyz.ui.WebActivity;
import com.telvito.qyyz.ui.WishActivity;
import com.telvito.qyyz.ui.login.CashierActivity;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.login.RegisterActivity;
import com.telvito.qyyz.ui.login.ResetActivity;
import com.telvito.qyyz.ui.mall.BookActivity;
import com.telvito.qyyz.ui.mall.HistoryActivity;
import com.telvito.qyyz.ui.mall.MenuActivity;
import com.telvito.qyyz.ui.mall.PreviewActivity;
import com.telvito.qyyz.ui.order.BoxDetailsActivity;
import com.telvito.qyyz.ui.order.LogisticsActivity;
import com.telvito.qyyz.ui.order.NewOpenBoxActivity;
import com.telvito.qyyz.ui.order.OpenBoxActivity;
import com.telvito.qyyz.ui.order.OpenMoreBoxActivity;
import com.telvito.qyyz.ui.order.OrderActivity;
import com.telvito.qyyz.ui.order.OrderDetailsActivity;
import com.telvito.qyyz.ui.setting.AccountCancellationActivity;
import com.telvito.qyyz.ui.setting.ChangeHeaderUrlActivity;
import com.telvito.qyyz.ui.setting.ChangeNameActivity;
import com.telvito.qyyz.ui.setting.CollectionActivity;
import com.telvito.qyyz.ui.setting.CouponActivity;
import com.telvito.qyyz.ui.setting.GroupActivity;
import com.telvito.qyyz.ui.setting.ManageActivity;
import com.telvito.qyyz.ui.setting.NewActivity;
import com.telvito.qyyz.ui.setting.ProblemActivity;
import com.telvito.qyyz.ui.setting.SelectorCouponActivity;
import com.telvito.qyyz.ui.setting.SettingActivity;
import com.telvito.qyyz.ui.setting.StockActivity;
import com.telvito.qyyz.ui.setting.SuccessSellGoodsActivity;
import com.telvito.qyyz.ui.setting.TextActivity;
import com.telvito.qyyz.ui.welfare.WelfareActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import org.greenrobot.eventbus.EventBus;
import app.store.AppPreferences;
import app.store.UserSession;
import app.util.AppManager;

/**
 * 页面跳转辅助类，统一管理应用内常用 Activity 的启动方式。
 */
public class NavigationHelper {

    public static void openKiller(Activity activity) {
        activity.startActivity(new Intent(activity, KillerActivity.class));
    }

    /**
     * Sends the slider item whole under BUSINESS_DATA beside the mode. Because the call compiles,
     * RecommendEntity.SliderNotifyList is a type putExtra accepts, Serializable or Parcelable, so
     * WebActivity gets back a copy rather than the caller's instance.
     */
    public static void openWebWithBusinessData(Activity activity, int businessMode, RecommendEntity.SliderNotifyList businessData) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("businessMode", businessMode);
        intent.putExtra("BUSINESS_DATA", businessData);
        activity.startActivity(intent);
    }

    /**
     * Context variant of openKiller. FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context, such as
     * an application or service context, start the screen. setFlags replaces any flags already on
     * the intent rather than adding to them.
     */
    public static void openKillerNewTask(Context context) {
        Intent intent = new Intent(context, KillerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Mode 6 is the only mode whose string goes under BUSINESS_IDS. Every other mode puts it under
     * businessUrl. For example, openWebMode(a, 6, "12") sets BUSINESS_IDS to "12" and no
     * businessUrl, while mode 3 with the same string sets only businessUrl.
     */
    public static void openWebMode(Activity activity, int businessMode, String businessUrl) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("businessMode", businessMode);
        if (businessMode == 6) {
            intent.putExtra("BUSINESS_IDS", businessUrl);
        } else {
            intent.putExtra("businessUrl", businessUrl);
        }
        activity.startActivity(intent);
    }

    /**
     * Fallback used by openOrder, openCustomerService, openChangeHeader and openText when no user
     * is logged in. NEW_TASK is set even though an Activity is passed, so the login screen starts
     * in a new task rather than above the caller in its task.
     */
    public static void openLoginNewTask(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Fixes businessMode at 9 and always supplies both businessUrl and businessTitle. openWebMode,
     * by contrast, never sets a title.
     */
    public static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("businessMode", 9);
        intent.putExtra("businessUrl", url);
        intent.putExtra("businessTitle", title);
        context.startActivity(intent);
    }

    /**
     * Delegates with an empty string, so the extra is present but empty rather than absent:
     * BUSINESS_IDS is "" for mode 6 and businessUrl is "" for any other mode.
     */
    public static void openWebModeWithoutUrl(Activity activity, int businessMode) {
        openWebMode(activity, businessMode, "");
    }

    /**
     * launchMode is forwarded unchanged; no range check is made here, so the caller owns its
     * meaning.
     */
    public static void openLogin(Activity activity, int launchMode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("launchMode", launchMode);
        activity.startActivity(intent);
    }

    public static void openWelfare(Activity activity) {
        activity.startActivity(new Intent(activity, WelfareActivity.class));
    }

    /**
     * Context twin of openLoginNewTask; openStock uses it as its logged-out fallback.
     */
    public static void openLoginNewTaskFromContext(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Both values go through as strings under INDEX and BOX_ID. Nothing is parsed or validated
     * here.
     */
    public static void openWish(Activity activity, String indexData, String boxData) {
        Intent intent = new Intent(activity, WishActivity.class);
        intent.putExtra("INDEX", indexData);
        intent.putExtra("BOX_ID", boxData);
        activity.startActivity(intent);
    }

    /**
     * ORDERID carries a String. openBoxDetails and openOrderDetails use the same key and type,
     * while openNewOpenBox sends ORDERID as text converted from an int.
     */
    public static void openLogistics(Activity activity, String orderId) {
        Intent intent = new Intent(activity, LogisticsActivity.class);
        intent.putExtra("ORDERID", orderId);
        activity.startActivity(intent);
    }

    public static void openLuckyRoulette(Context context) {
        context.startActivity(new Intent(context, LuckyRouletteActivity.class));
    }

    public static void openMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static void openMainWithMode(Activity activity, int launchMode) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("launchMode", launchMode);
        activity.startActivity(intent);
    }

    /**
     * Builds the same intent as openMainWithModeNewTask(context, 2), with the launchMode 2 fixed
     * here.
     */
    public static void openMainHomeNewTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("launchMode", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMainWithModeNewTask(Context context, int launchMode) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("launchMode", launchMode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Identical intent to openMainHomeNewTask; only the parameter type differs.
     */
    public static void openMainHomeNewTaskFromActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("launchMode", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void openManage(Activity activity) {
        activity.startActivity(new Intent(activity, ManageActivity.class));
    }

    /**
     * Unlike openManage, this adds launchMode 1 and starts for a result with request code 1. The
     * caller's onActivityResult must test for request code 1 to pick up what ManageActivity
     * returns.
     */
    public static void openManageForResult(Activity activity) {
        Intent intent = new Intent(activity, ManageActivity.class);
        intent.putExtra("launchMode", 1);
        activity.startActivityForResult(intent, 1);
    }

    public static void openMatch(Activity activity) {
        activity.startActivity(new Intent(activity, MatchActivity.class));
    }

    public static void openMenu(Activity activity) {
        activity.startActivity(new Intent(activity, MenuActivity.class));
    }

    /**
     * The mode goes under modeUniversal, a different key from the launchMode used by the main,
     * login and cashier screens.
     */
    public static void openMore(Context context, int channelMode) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("modeUniversal", channelMode);
        context.startActivity(intent);
    }

    /**
     * Argument order differs from the extras. boxId goes to ORDER_BOXID, orderContent goes to
     * ORDER_CONT, and orderId stays an int under ORDER_ID. openOpenBoxByFlag passes its boxCount
     * string in the orderContent slot.
     */
    public static void openMoreBox(Activity activity, String boxId, String orderContent, int orderId, boolean isNewOrder) {
        Intent intent = new Intent(activity, OpenMoreBoxActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("ORDER_CONT", orderContent);
        intent.putExtra("ORDER_BOXID", boxId);
        intent.putExtra("IS_NEW", isNewOrder);
        activity.startActivity(intent);
    }

    /**
     * editMode 0 with no editData. openEditManage uses editMode 1 and adds the entity to edit.
     */
    public static void openNewEdit(Activity activity) {
        Intent intent = new Intent(activity, NewActivity.class);
        intent.putExtra("editMode", 0);
        activity.startActivity(intent);
    }

    public static void openEditManage(Activity activity, ManageEntity editData) {
        Intent intent = new Intent(activity, NewActivity.class);
        intent.putExtra("editMode", 1);
        intent.putExtra("editData", editData);
        activity.startActivity(intent);
    }

    /**
     * Packs everything into one NotePostEntity under POST_DATA instead of separate extras. The
     * type is fixed at 1, and count and couponId stay strings as given.
     */
    public static void openNewNote(Activity activity, String boxId, String count, boolean multipleOpen, String couponId) {
        Intent intent = new Intent(activity, NewNoteActivity.class);
        NotePostEntity postData = new NotePostEntity();
        postData.setBoxId(boxId);
        postData.setCount(count);
        // The flag is stored as text, so multipleOpen true becomes "1" and false becomes "0".
        postData.setMultipleOpen(multipleOpen ? "1" : "0");
        postData.setType(1);
        postData.setCouponId(couponId);
        intent.putExtra("POST_DATA", postData);
        activity.startActivity(intent);
    }

    /**
     * The legacy confirmation (NoteActivity): launchMode 1 is the box purchase it prices; a couponId
     * of -1 lets the server pick the coupon.
     */
    public static void openNote(Activity activity, BoxEntity boxData, int boxCount, int couponId, boolean multipleOpen) {
        Intent intent = new Intent(activity, NoteActivity.class);
        intent.putExtra("launchMode", 1);
        intent.putExtra("boxData", boxData);
        // boxCount and couponId travel as int extras here, whereas openNewNote sends them as
        // strings inside a NotePostEntity.
        intent.putExtra("boxCount", boxCount);
        intent.putExtra("couponId", couponId);
        intent.putExtra("multipleOpen", multipleOpen);
        activity.startActivity(intent);
    }

    public static void openOrder(Activity activity, int selectTab) {
        // When logged out, the login screen opens instead and selectTab is dropped. Nothing
        // carries the requested tab through login.
        if (!UserSession.getInstance().isLoggedIn()) {
            openLoginNewTask(activity);
        } else {
            Intent intent = new Intent(activity, OrderActivity.class);
            intent.putExtra("choosePosition", selectTab);
            activity.startActivity(intent);
        }
    }

    /**
     * sourceState and orderId are forwarded as given. openPaymentOrder instead fixes sourceState
     * at 3 and sends a String id under a different key, orderGet.
     */
    public static void openPayment(Activity activity, int sourceState, int orderId, boolean isGroup, boolean isNewOrder) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("sourceState", sourceState);
        intent.putExtra("orderId", orderId);
        intent.putExtra("IS_GROUP", isGroup);
        intent.putExtra("ORDER_IS_NEW", isNewOrder);
        activity.startActivity(intent);
    }

    public static void openPaymentOrder(Activity activity, String orderId, Boolean fromPayList) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("sourceState", 3);
        intent.putExtra("orderGet", orderId);
        // fromPayList is a boxed Boolean, so Java picks the putExtra(String, Serializable)
        // overload. A null argument is therefore stored as a null extra rather than failing to
        // unbox. The key is SHOW001 with no underscore.
        intent.putExtra("SHOW001", fromPayList);
        intent.putExtra("ORDER_IS_NEW", false);
        activity.startActivity(intent);
    }

    public static void openPreview(Activity activity, int commodityId) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("commodityId", commodityId);
        activity.startActivity(intent);
    }

    /**
     * Same boxed-Boolean handling as openPaymentOrder, but under the key SHOW_001 with an
     * underscore. The readers must use the exact spelling each method writes.
     */
    public static void openPreviewMode(Activity activity, int commodityId, int previewMode, Boolean refreshOnReturn) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("commodityMode", previewMode);
        intent.putExtra("SHOW_001", refreshOnReturn);
        activity.startActivity(intent);
    }

    public static void openMainAfterLogout(Activity activity) {
        // Logout runs before the intent is built, so MainActivity starts with launchMode 1 after
        // UserSession has already been told to log out.
        UserSession.getInstance().logout();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("launchMode", 1);
        activity.startActivity(intent);
    }

    /**
     * Context variant of openPreview with NEW_TASK; it sends commodityId only, with no mode or
     * SHOW_001.
     */
    public static void openPreviewNewTask(Context context, int commodityId) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("commodityId", commodityId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAccountCancellation(Activity activity) {
        activity.startActivity(new Intent(activity, AccountCancellationActivity.class));
    }

    public static void openProblem(Activity activity) {
        activity.startActivity(new Intent(activity, ProblemActivity.class));
    }

    /**
     * NAME is sent as an empty string rather than left out, so BookActivity always finds the key.
     * openBookForResult sends a real name instead.
     */
    public static void openBook(Activity activity, String id) {
        Intent intent = new Intent(activity, BookActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("NAME", "");
        activity.startActivity(intent);
    }

    /**
     * Parameter names and extra keys do not line up. planStatus goes under payLimit and skuId
     * under payCount, so anyone reading ProcessActivity's extras must follow the keys shown here,
     * not these parameter names.
     */
    public static void openProcess(Activity activity, AttributeEntity sku, String commodityId, int planStatus, int skuId, int payType, boolean refreshOnReturn) {
        Intent intent = new Intent(activity, ProcessActivity.class);
        intent.putExtra("paySku", sku);
        intent.putExtra("payCommodity", commodityId);
        intent.putExtra("payLimit", planStatus);
        intent.putExtra("payCount", skuId);
        intent.putExtra("payType", payType);
        intent.putExtra("PAY_SHOW_001", refreshOnReturn);
        activity.startActivity(intent);
    }

    /**
     * Request code 1001 distinguishes this launch in the caller's onActivityResult; openBook
     * starts BookActivity without expecting a result.
     */
    public static void openBookForResult(Activity activity, String id, String name) {
        Intent intent = new Intent(activity, BookActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("NAME", name);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Sends the whole BoxEntity under boxData and adds NEW_TASK even though an Activity is passed.
     */
    public static void openCommodityNewTask(Activity activity, BoxEntity boxData) {
        Intent intent = new Intent(activity, CommodityActivity.class);
        intent.putExtra("boxData", boxData);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void openOpenBox(Activity activity, OrderBoxEntity product) {
        // A null product is swapped for a new OrderBoxEntity, so the three getters run on a fresh
        // instance instead of throwing. The extras then hold that instance's default values.
        OrderBoxEntity safeProduct = product != null ? product : new OrderBoxEntity();
        Intent intent = new Intent(activity, OpenBoxActivity.class);
        // The key names come from OpenBoxActivity's companion, so writer and reader share the same
        // constants instead of literals.
        intent.putExtra(OpenBoxActivity.Companion.getGoodsNameKey(), safeProduct.getGoodsName());
        intent.putExtra(OpenBoxActivity.Companion.getIconKey(), safeProduct.getIcon());
        intent.putExtra(OpenBoxActivity.Companion.getRankIconKey(), safeProduct.getRankIcon());
        activity.startActivity(intent);
    }

    /**
     * Sends only an int boxId, whereas the other CommodityActivity launchers pass a whole
     * BoxEntity under boxData.
     */
    public static void openCommodity(Context context, int boxId) {
        Intent intent = new Intent(context, CommodityActivity.class);
        intent.putExtra("boxId", boxId);
        context.startActivity(intent);
    }

    public static void openNewOpenBox(Activity activity, String boxId, int orderId, Boolean tryOpenMode, boolean groupMode) {
        Intent intent = new Intent(activity, NewOpenBoxActivity.class);
        // String.valueOf on a String returns the same text, except that a null boxId becomes the
        // four-character text "null". The int orderId is also sent as text, so -1 from
        // openTrialOpenBox arrives as "-1".
        intent.putExtra("BOXID", String.valueOf(boxId));
        intent.putExtra("ORDERID", String.valueOf(orderId));
        intent.putExtra("DEMO", tryOpenMode);
        intent.putExtra("IS_GROUP", groupMode);
        activity.startActivity(intent);
    }

    public static void openCommodityNewTaskFromContext(Context context, BoxEntity boxData) {
        Intent intent = new Intent(context, CommodityActivity.class);
        intent.putExtra("boxData", boxData);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openTrialOpenBox(Activity activity, String boxId, boolean groupMode) {
        // The trial is allowed only when AppPreferences.isDemoAvailable() returns true. It then
        // opens NewOpenBoxActivity with orderId -1 and DEMO true. Otherwise it only shows a toast
        // and starts no screen.
        if (AppPreferences.isDemoAvailable()) {
            openNewOpenBox(activity, boxId, -1, true, groupMode);
        } else {
            AppManager.getInstance().showToast("今日试玩次数已上限");
        }
    }

    public static void openCustomerService(Activity activity, String sourceTitle, String sourceId) {
        // Login gate like openOrder, but it returns early instead of using an else branch.
        if (!UserSession.getInstance().isLoggedIn()) {
            openLoginNewTask(activity);
            return;
        }
        // The consult source is built from the caller's title and id, with a null third argument.
        ConsultSource source = new ConsultSource(sourceTitle, sourceId, null);
        // If Unicorn has not been initialised, nothing is opened and nothing is shown to the user.
        if (Unicorn.isInit()) {
            // The service window title comes from the app_customer_service string resource, so it
            // follows the device locale.
            Unicorn.openServiceActivity(activity, activity.getResources().getString(R.string.app_customer_service), source);
        }
    }

    public static void openBoxDetails(Activity activity, String orderId) {
        Intent intent = new Intent(activity, BoxDetailsActivity.class);
        intent.putExtra("ORDERID", orderId);
        activity.startActivity(intent);
    }

    public static void openRank(Activity activity) {
        activity.startActivity(new Intent(activity, RankActivity.class));
    }

    public static void openMyCard(Context context) {
        context.startActivity(new Intent(context, MyCardActivity.class));
    }

    public static void openRedeemCoupons(Activity activity) {
        activity.startActivity(new Intent(activity, RedeemCouponsActivity.class));
    }

    /**
     * orderIndex is always 1, here and in openCashierIndexed. The only difference from that method
     * is that this one sends no multipleOpen extra.
     */
    public static void openCashier(Activity activity, int launchMode, String orderAmount, int orderId, String orderCoin, int orderPayment, String orderTime, boolean isNewOrder) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra("launchMode", launchMode);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderCoin", orderCoin);
        intent.putExtra("orderPayment", orderPayment);
        intent.putExtra("orderIndex", 1);
        intent.putExtra("orderTime", orderTime);
        intent.putExtra("IS_NEW", isNewOrder);
        activity.startActivity(intent);
    }

    /**
     * Builds the same intent as openRedeemCoupons with no flags set; only the parameter type
     * differs.
     */
    public static void openRedeemCouponsNewTask(Context context) {
        context.startActivity(new Intent(context, RedeemCouponsActivity.class));
    }

    /**
     * Fixed launchMode 5 and IS_NEW false. activityAwardId stays a String while boxId, activityId
     * and segmentId are ints.
     */
    public static void openCashierAward(Activity activity, String orderAmount, int boxId, int activityId, int segmentId, String activityAwardId) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra("launchMode", 5);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("boxId", boxId);
        intent.putExtra("activityId", activityId);
        intent.putExtra("segmentId", segmentId);
        intent.putExtra("activityAwardId", activityAwardId);
        intent.putExtra("IS_NEW", false);
        activity.startActivity(intent);
    }

    public static void openRegister(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    /**
     * Fixed launchMode 2 and IS_NEW false. orderSku is a long, so the reader must use
     * getLongExtra; Bundle returns the default when the stored type does not match, so getIntExtra
     * would yield 0 or whatever default it was given.
     */
    public static void openCashierAddress(Activity activity, String orderAmount, int orderAddress, int orderCount, long orderSku, int orderPayment, String orderRemark, String orderCoin, boolean refreshOnReturn) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra("launchMode", 2);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("orderAddress", orderAddress);
        intent.putExtra("orderCount", orderCount);
        intent.putExtra("orderSku", orderSku);
        intent.putExtra("orderPayment", orderPayment);
        intent.putExtra("orderRemark", orderRemark);
        intent.putExtra("orderCoin", orderCoin);
        intent.putExtra("IS_NEW", false);
        intent.putExtra("SHOW_001", refreshOnReturn);
        activity.startActivity(intent);
    }

    /**
     * The launchMode argument is stored under stepMode, not launchMode.
     */
    public static void openReset(Activity activity, int launchMode) {
        Intent intent = new Intent(activity, ResetActivity.class);
        intent.putExtra("stepMode", launchMode);
        activity.startActivity(intent);
    }

    /**
     * couponId is a boxed Integer, so the Serializable overload of putExtra stores it and a null
     * couponId arrives as a null extra. MARKETST carries the ConfigEntity. launchMode is fixed at
     * 1.
     */
    public static void openCashierCoupon(Activity activity, String orderAmount, int boxId, int orderCount, Integer couponId, boolean multipleOpen, ConfigEntity marketEntity, boolean isNewOrder) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra("launchMode", 1);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("boxId", boxId);
        intent.putExtra("orderCount", orderCount);
        intent.putExtra("couponId", couponId);
        intent.putExtra("multipleOpen", multipleOpen);
        intent.putExtra("MARKETST", marketEntity);
        intent.putExtra("IS_NEW", isNewOrder);
        activity.startActivity(intent);
    }

    public static void openHistory(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }

    /**
     * launchMode 6 with the rush entity under DATA_S and IS_NEW false. It sends no box, count or
     * coupon extras.
     */
    public static void openCashierRush(Activity activity, String orderAmount, RushEntity rushEntity) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra("launchMode", 6);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("DATA_S", rushEntity);
        intent.putExtra("IS_NEW", false);
        activity.startActivity(intent);
    }

    public static void openNoteFromRush(Activity activity, RushEntity rushEntity) {
        Intent intent = new Intent(activity, NewNoteActivity.class);
        // The whole rush entity travels under secBoxData alongside the NotePostEntity built below,
        // so NewNoteActivity gets both.
        intent.putExtra("secBoxData", rushEntity);
        NotePostEntity postData = new NotePostEntity();
        // A null or empty group activity id selects the plain rush path. There, activity, segment
        // and box ids are turned into strings and the type is 2. rushEntity itself must not be
        // null, since it is read before any check.
        if (TextUtils.isEmpty(rushEntity.getGroupActivityId())) {
            postData.setActivityId(String.valueOf(rushEntity.getActivityId()));
            postData.setSegmentId(String.valueOf(rushEntity.getSegmentId()));
            postData.setType(2);
            postData.setBoxId(String.valueOf(rushEntity.getBoxId()));
        } else {
            postData.setBoxId(String.valueOf(rushEntity.getBoxId()));
            postData.setGroupActivityId(String.valueOf(rushEntity.getGroupActivityId()));
            postData.setIsLeader(rushEntity.getIsLeader());
            postData.setRoomId(rushEntity.getRoomId());
            postData.setPkType(rushEntity.getType());
            postData.setActivityAwardId(rushEntity.getActivityAwardId());
            // On the group path, a getType() of "2" gives type 3 and anything else, such as "1",
            // gives type 4. getType() must be non-null here because equals is called on it.
            postData.setType(rushEntity.getType().equals("2") ? 3 : 4);
        }
        intent.putExtra("POST_DATA", postData);
        activity.startActivity(intent);
    }

    /**
     * Same extras as openCashier plus multipleOpen, with orderIndex likewise fixed at 1.
     */
    public static void openCashierIndexed(Activity activity, int launchMode, String orderAmount, int orderId, String orderCoin, int orderPayment, String orderTime, boolean multipleOpen, boolean isNewOrder) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra("launchMode", launchMode);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderCoin", orderCoin);
        intent.putExtra("orderPayment", orderPayment);
        intent.putExtra("orderIndex", 1);
        intent.putExtra("orderTime", orderTime);
        intent.putExtra("multipleOpen", multipleOpen);
        intent.putExtra("IS_NEW", isNewOrder);
        activity.startActivity(intent);
    }

    /**
     * Extra keys come from SelectorCouponActivity.SelectorCouponExtras. The caller chooses
     * requestCode and must match it in its own onActivityResult.
     */
    public static void openSelectorCoupon(Activity activity, int boxId, int boxCount, int requestCode) {
        Intent intent = new Intent(activity, SelectorCouponActivity.class);
        intent.putExtra(SelectorCouponActivity.SelectorCouponExtras.getBoxDataKey(), boxId);
        intent.putExtra(SelectorCouponActivity.SelectorCouponExtras.getBoxCountKey(), boxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openChangeHeader(Activity activity, View sharedElement) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openLoginNewTask(activity);
        } else {
            // Pairs sharedElement with the transition name "headUrl" for a scene transition.
            // ChangeHeaderUrlActivity's matching view must use the same transition name for the
            // animation to connect.
            activity.startActivity(
                    new Intent(activity, ChangeHeaderUrlActivity.class),
                    ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, "headUrl").toBundle()
            );
        }
    }

    public static void openSuccessSellGoods(Activity activity, String orderId) {
        Intent intent = new Intent(activity, SuccessSellGoodsActivity.class);
        // The order id goes under the key exposed by SuccessSellGoodsActivity's companion, so
        // writer and reader share one constant.
        intent.putExtra(SuccessSellGoodsActivity.Companion.getExtraKey(), orderId);
        activity.startActivity(intent);
    }

    public static void openChangeName(Activity activity) {
        activity.startActivity(new Intent(activity, ChangeNameActivity.class));
    }

    public static void openSetting(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    public static void openCollection(Activity activity) {
        activity.startActivity(new Intent(activity, CollectionActivity.class));
    }

    public static void openShareDefault(Activity activity) {
        // Delegates with shareMode 1.
        openShare(activity, 1);
    }

    public static void openCoupon(Context context, int couponType) {
        Intent intent = new Intent(context, CouponActivity.class);
        // TYPE is a boolean that is true only when couponType is 0. For example, 0 gives true and
        // 1 or 2 give false, so the int itself never reaches CouponActivity.
        intent.putExtra("TYPE", couponType == 0);
        context.startActivity(intent);
    }

    public static void openShare(Activity activity, int shareMode) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("shareMode", shareMode);
        activity.startActivity(intent);
    }

    public static void openDailyTasks(Activity activity) {
        activity.startActivity(new Intent(activity, DailyTasksActivity.class));
    }

    public static void openSign(Activity activity, ClockEntity clockData, int currentDay) {
        Intent intent = new Intent(activity, SignActivity.class);
        // Keys are SignActivity's own constants; currentDay goes under INDEX_TYPE_KEY.
        intent.putExtra(SignActivity.DATA_KEY, clockData);
        intent.putExtra(SignActivity.INDEX_TYPE_KEY, currentDay);
        activity.startActivity(intent);
    }

    /**
     * Builds the same intent as openDailyTasks with no flags set; only the parameter type differs.
     */
    public static void openDailyTasksNewTask(Context context) {
        context.startActivity(new Intent(context, DailyTasksActivity.class));
    }

    /**
     * Starts the sign screen with no DATA_KEY or INDEX_TYPE_KEY extras, so that screen must cope
     * with them being absent.
     */
    public static void openSignNewTask(Context context) {
        context.startActivity(new Intent(context, SignActivity.class));
    }

    public static void openOrderDetails(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("ORDERID", orderId);
        activity.startActivity(intent);
    }

    /**
     * Same extras as openSign, plus NEW_TASK so a non-Activity Context can start it.
     */
    public static void openSignFromContext(Context context, ClockEntity clockData, int targetPosition) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.putExtra(SignActivity.DATA_KEY, clockData);
        intent.putExtra(SignActivity.INDEX_TYPE_KEY, targetPosition);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openFeedback(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    public static void openOpenBoxByFlag(Activity activity, boolean multipleOpen, String boxCount, int orderId, String boxId, boolean groupMode, boolean isNewOrder) {
        // multipleOpen routes to OpenMoreBoxActivity, with boxCount landing under ORDER_CONT.
        // Otherwise it routes to NewOpenBoxActivity with DEMO false. groupMode is used only on the
        // single path and isNewOrder only on the multiple path.
        if (multipleOpen) {
            openMoreBox(activity, boxId, boxCount, orderId, isNewOrder);
        } else {
            openNewOpenBox(activity, boxId, orderId, false, groupMode);
        }
    }

    public static void openGroup(Activity activity) {
        activity.startActivity(new Intent(activity, GroupActivity.class));
    }

    public static void openStock(Context context, int selectTab) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openLoginNewTaskFromContext(context);
        } else {
            // selectTab 0 or 100 gives refresh type 1 and any other tab gives 2; for example, 3
            // gives 2. The message is sent with post, not postSticky, so only subscribers
            // registered at that moment receive it, before StockActivity starts.
            int refreshType = selectTab == 0 || selectTab == 100 ? 1 : 2;
            EventBus.getDefault().post(new EvenBusMessage(refreshType));
            Intent intent = new Intent(context, StockActivity.class);
            // The tab index goes under StockActivity's indexExtraKey constant.
            intent.putExtra(StockActivity.indexExtraKey, selectTab);
            context.startActivity(intent);
        }
    }

    public static void openGroupBooking(Context context, String roomId, String from) {
        Intent intent = new Intent(context, GroupBookingActivity.class);
        // CLEAR_TOP means that if a GroupBookingActivity already sits in the task, the activities
        // above it are finished rather than a second copy being stacked. NEW_TASK is not set, so a
        // non-Activity Context gets no new-task flag from this method.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // roomId is stored under roomCode and the from argument under orderId.
        intent.putExtra("roomCode", roomId);
        intent.putExtra("orderId", from);
        context.startActivity(intent);
    }

    public static void openText(Activity activity) {
        // Login gate; TextActivity opens only for a logged-in user.
        if (!UserSession.getInstance().isLoggedIn()) {
            openLoginNewTask(activity);
        } else {
            activity.startActivity(new Intent(activity, TextActivity.class));
        }
    }

    public static void openImage(Context context, String title, String imageUrl) {
        Intent intent = new Intent(context, ImageActivity.class);
        // The image address goes under imgUrl and the caller's title under title; neither is
        // checked for null or empty.
        intent.putExtra("imgUrl", imageUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
