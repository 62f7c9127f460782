/*
 * Declares one member-injection entry point for each activity screen across the ui, home, login,
 * mall, order and setting packages. Every method except two is an overload named inject, so the
 * compiler picks the method from the static type of the argument. ResetActivity and
 * RegisterActivity have their own names instead, injectReset and injectRegister. Whatever fills in
 * an activity's fields is decided by the class that implements this interface, not here.
 */
package app.di;

import com.telvito.qyyz.ui.CommodityActivity;
import com.telvito.qyyz.ui.DailyTasksActivity;
import com.telvito.qyyz.ui.FeedbackActivity;
import com.telvito.qyyz.ui.GroupBookingActivity;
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
import com.telvito.qyyz.ui.SecActivity;
import com.telvito.qyyz.ui.ShareActivity;
import com.telvito.qyyz.ui.SignActivity;
import com.telvito.qyyz.ui.SplashActivity;
import com.telvito.qyyz.ui.WebActivity;
import com.telvito.qyyz.ui.WishActivity;
import com.telvito.qyyz.ui.home.ProductActivity;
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
import com.telvito.qyyz.ui.order.OrderDetailsActivity;
import com.telvito.qyyz.ui.setting.AccountCancellationActivity;
import com.telvito.qyyz.ui.setting.ChangeHeaderUrlActivity;
import com.telvito.qyyz.ui.setting.ChangeNameActivity;
import com.telvito.qyyz.ui.setting.CollectionActivity;
import com.telvito.qyyz.ui.setting.GroupActivity;
import com.telvito.qyyz.ui.setting.ManageActivity;
import com.telvito.qyyz.ui.setting.NewActivity;
import com.telvito.qyyz.ui.setting.ProblemActivity;
import com.telvito.qyyz.ui.setting.SelectorCouponActivity;
import com.telvito.qyyz.ui.setting.SellGoodsActivity;
import com.telvito.qyyz.ui.setting.SettingActivity;
import com.telvito.qyyz.ui.setting.StockActivity;

//生成了Dagger可以识别的可注入对象（即其所依赖项由Dagger提供的对象）
public interface ActivityInjector {
    /**
     * Callers must pass a reference typed as the concrete activity, because overloads are chosen
     * at compile time from the declared type. A new screen that needs injection needs its own
     * method here.
     */
    void inject(MatchActivity instance);

    void inject(SecActivity instance);

    void inject(WebActivity instance);

    void inject(CommodityActivity instance);

    void inject(OrderDetailsActivity instance);

    void inject(AccountCancellationActivity instance);

    /**
     * Unlike its neighbours this entry point is not an inject overload. Call sites holding a
     * ResetActivity must name injectReset, and renaming it changes every such call site.
     */
    void injectReset(ResetActivity instance);

    void inject(NoteActivity instance);

    void inject(ProcessActivity instance);

    void inject(MyCardActivity instance);

    void inject(KillerActivity instance);

    void inject(BookActivity instance);

    void inject(MoreActivity instance);

    void inject(RedeemCouponsActivity instance);

    void inject(MainActivity instance);

    void inject(HistoryActivity instance);

    void inject(ManageActivity instance);

    void inject(OpenBoxActivity instance);

    void inject(CollectionActivity instance);

    void inject(SplashActivity instance);

    void inject(NewNoteActivity instance);

    void inject(LuckyRouletteActivity instance);

    void inject(SettingActivity instance);

    void inject(ShareActivity instance);

    void inject(SignActivity instance);

    void inject(PaymentActivity instance);

    void inject(WishActivity instance);

    void inject(PreviewActivity instance);

    void inject(LoginActivity instance);

    void inject(SelectorCouponActivity instance);

    void inject(NewActivity instance);

    void inject(ProblemActivity instance);

    void inject(GroupActivity instance);

    void inject(DailyTasksActivity instance);

    void inject(NewOpenBoxActivity instance);

    void inject(FeedbackActivity instance);

    void inject(CashierActivity instance);

    void inject(MenuActivity instance);

    void inject(GroupBookingActivity instance);

    void inject(StockActivity instance);

    void inject(BoxDetailsActivity instance);

    void inject(LogisticsActivity instance);

    /**
     * Like injectReset, this one has a distinct name. Code injecting a RegisterActivity calls
     * injectRegister explicitly rather than relying on overload resolution.
     */
    void injectRegister(RegisterActivity instance);

    void inject(ProductActivity instance);

    void inject(ChangeHeaderUrlActivity instance);

    void inject(RankActivity instance);

    void inject(SellGoodsActivity instance);

    void inject(ChangeNameActivity instance);

    void inject(OpenMoreBoxActivity instance);
}
