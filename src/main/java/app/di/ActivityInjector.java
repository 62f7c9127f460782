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
    void injectMatchActivity(MatchActivity instance);

    void injectSecActivity(SecActivity instance);

    void injectWebActivity(WebActivity instance);

    void injectCommodityActivity(CommodityActivity instance);

    void injectOrderDetailsActivity(OrderDetailsActivity instance);

    void injectAccountCancellationActivity(AccountCancellationActivity instance);

    void injectResetActivity(ResetActivity instance);

    /**
     * NoteActivity and NewNoteActivity are separate types and each needs its own entry.
     */
    void injectNoteActivity(NoteActivity instance);

    void injectProcessActivity(ProcessActivity instance);

    void injectMyCardActivity(MyCardActivity instance);

    void injectKillerActivity(KillerActivity instance);

    void injectBookActivity(BookActivity instance);

    void injectMoreActivity(MoreActivity instance);

    void injectRedeemCouponsActivity(RedeemCouponsActivity instance);

    void injectMainActivity(MainActivity instance);

    void injectHistoryActivity(HistoryActivity instance);

    void injectManageActivity(ManageActivity instance);

    /**
     * OpenBoxActivity, NewOpenBoxActivity and OpenMoreBoxActivity are separate types, so each
     * keeps its own method even if they share a base class.
     */
    void injectOpenBoxActivity(OpenBoxActivity instance);

    void injectCollectionActivity(CollectionActivity instance);

    void injectSplashActivity(SplashActivity instance);

    void injectNewNoteActivity(NewNoteActivity instance);

    void injectLuckyRouletteActivity(LuckyRouletteActivity instance);

    void injectSettingActivity(SettingActivity instance);

    void injectShareActivity(ShareActivity instance);

    void injectSignActivity(SignActivity instance);

    void injectPaymentActivity(PaymentActivity instance);

    void injectWishActivity(WishActivity instance);

    void injectPreviewActivity(PreviewActivity instance);

    void injectLoginActivity(LoginActivity instance);

    void injectSelectorCouponActivity(SelectorCouponActivity instance);

    void injectNewActivity(NewActivity instance);

    void injectProblemActivity(ProblemActivity instance);

    void injectGroupActivity(GroupActivity instance);

    void injectDailyTasksActivity(DailyTasksActivity instance);

    void injectNewOpenBoxActivity(NewOpenBoxActivity instance);

    void injectFeedbackActivity(FeedbackActivity instance);

    void injectCashierActivity(CashierActivity instance);

    void injectMenuActivity(MenuActivity instance);

    void injectGroupBookingActivity(GroupBookingActivity instance);

    void injectStockActivity(StockActivity instance);

    void injectBoxDetailsActivity(BoxDetailsActivity instance);

    void injectLogisticsActivity(LogisticsActivity instance);

    void injectRegisterActivity(RegisterActivity instance);

    void injectProductActivity(ProductActivity instance);

    void injectChangeHeaderUrlActivity(ChangeHeaderUrlActivity instance);

    void injectRankActivity(RankActivity instance);

    void injectSellGoodsActivity(SellGoodsActivity instance);

    void injectChangeNameActivity(ChangeNameActivity instance);

    void injectOpenMoreBoxActivity(OpenMoreBoxActivity instance);
}
