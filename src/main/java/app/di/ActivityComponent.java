/*
 * Gives each screen activity its presenter and gives each presenter its data manager, using
 * Dagger's runtime helpers. A caller passes an activity to one of the inject overloads (or
 * injectRegister or injectReset), which forwards it to a matching injectXActivity method. That
 * method asks a provideX method for a presenter and writes it into the activity's mPresenter
 * through DaggerActivity_MembersInjector. Each provideX method takes a presenter from a static
 * factory call and passes it through an injectXPresenter method, which sets its data manager from
 * the ComponentModule and throws if that is null. The Builder needs both modules before build().
 * The AppModule only feeds the memoized context provider created in initialize.
 */
package app.di;

import android.content.Context;

import app.module.AppModule;
import app.module.ContextModule;
import app.presenter.AccountCancellationPresenter;
import app.presenter.AccountCancellationPresenterFactory;
import app.presenter.AccountPresenter;
import app.presenter.AccountPresenterFactory;
import app.presenter.AddressPresenter;
import app.presenter.AddressPresenterFactory;
import app.presenter.BoxPresenter;
import app.presenter.CashierPresenter;
import app.presenter.CashierPresenterFactory;
import app.presenter.ChangeNamePresenter;
import app.presenter.CollectionPresenter;
import app.presenter.CollectionPresenterFactory;
import app.presenter.CommodityPreviewPresenter;
import app.presenter.CommodityPreviewPresenterFactory;
import app.presenter.CouponSelectorPresenter;
import app.presenter.CouponSelectorPresenterFactory;
import app.presenter.DailyTaskPresenter;
import app.presenter.DailyTaskPresenterFactory;
import app.presenter.DurationPresenter;
import app.presenter.DurationPresenterFactory;
import app.presenter.FeedbackPresenter;
import app.presenter.FeedbackPresenterFactory;
import app.presenter.GroupBookingPresenter;
import app.presenter.GroupBookingPresenterFactory;
import app.presenter.GroupPresenter;
import app.presenter.GroupPresenterProvider;
import app.presenter.LoginPresenter;
import app.presenter.LoginPresenterFactory;
import app.presenter.LogisticsPresenter;
import app.presenter.LogisticsPresenterFactory;
import app.presenter.LuckyPresenter;
import app.presenter.LuckyPresenterFactory;
import app.presenter.MainPresenter;
import app.presenter.MainPresenterFactory;
import app.presenter.MallChildPresenter;
import app.presenter.MallChildPresenterFactory;
import app.presenter.ManagePresenter;
import app.presenter.ManagePresenterProvider;
import app.presenter.MatchPresenter;
import app.presenter.MatchPresenterFactory;
import app.presenter.MenuPresenter;
import app.presenter.MenuPresenterFactory;
import app.presenter.MorePresenter;
import app.presenter.MorePresenterFactory;
import app.presenter.MyCardPresenter;
import app.presenter.MyCardPresenterFactory;
import app.presenter.NewNotePresenter;
import app.presenter.NewNotePresenterFactory;
import app.presenter.NewOpenBoxPresenter;
import app.presenter.NewOpenBoxPresenterFactory;
import app.presenter.NotePresenter;
import app.presenter.NotePresenterFactory;
import app.presenter.OpenBoxPresenter2;
import app.presenter.OpenBoxPresenterFactory;
import app.presenter.OpenMoreBoxPresenter;
import app.presenter.OpenMoreBoxPresenterFactory;
import app.presenter.PaymentPresenter;
import app.presenter.PaymentPresenterFactory;
import app.presenter.PresenterFactory;
import app.presenter.ProblemPresenter;
import app.presenter.ProblemPresenterFactory;
import app.presenter.ProcessPresenter;
import app.presenter.ProcessPresenterFactory;
import app.presenter.ProductPresenter;
import app.presenter.ProductPresenterFactory;
import app.presenter.ProviderFactory;
import app.presenter.RankPresenter;
import app.presenter.RankPresenterFactory;
import app.presenter.RedeemCouponsPresenter;
import app.presenter.RedeemCouponsPresenterFactory;
import app.presenter.RegisterPresenter;
import app.presenter.RegisterPresenterProvider;
import app.presenter.ResetPresenter;
import app.presenter.ResetPresenterFactory;
import app.presenter.SearchPresenter;
import app.presenter.SearchPresenterFactory;
import app.presenter.SecPresenter;
import app.presenter.SecPresenterFactory;
import app.presenter.SellGoodsPresenter;
import app.presenter.SellGoodsPresenterFactory;
import app.presenter.SharePresenter;
import app.presenter.SharePresenterFactory;
import app.presenter.SignPresenter;
import app.presenter.SignPresenterFactory;
import app.presenter.SplashPresenter;
import app.presenter.SplashPresenterFactory;
import app.presenter.StockPresenter;
import app.presenter.StockPresenterFactory;
import app.presenter.WebPresenter;
import app.presenter.WebPresenterProvider;
import app.presenter.WishPresenter;
import app.presenter.WishPresenterFactory;

import com.telvito.qyyz.base.activity.DaggerActivity_MembersInjector;
import com.telvito.qyyz.base.mvp.BasePresenter_MembersInjector;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no presenter between calls. Its state is the context provider and the ComponentModule,
 * both fixed during construction, so one component can serve any number of activities. Every
 * injection builds its presenter chain again from the factories.
 */
public final class ActivityComponent implements ActivityInjector {
    /**
     * Assigned once in initialize. DoubleCheck.provider makes the first get() produce the Context
     * and makes later get() calls return that same object. The field is public and not final, so
     * the value can be replaced after construction.
     */
    public Provider<Context> contextProvider;
    /**
     * A reference to this same component. It is set by the field initializer, which runs before
     * the constructor body.
     */
    public final ActivityComponent activityComponent = this;
    /**
     * The only source of the data manager that presenters receive. The injectXPresenter methods
     * call getDataManager() on it at every presenter injection rather than reading a stored value,
     * so each presenter gets whatever that call returns at that moment.
     */
    public final ComponentModule componentModule;

    /**
     * The field is assigned before initialize runs. The constructor itself checks neither
     * argument; the Builder does that. If the constructor is called directly with a null
     * ComponentModule, nothing fails until the first presenter injection, when getDataManager() is
     * invoked on null and throws a NullPointerException.
     */
    public ActivityComponent(AppModule appModule, ComponentModule componentModule1) {
        componentModule = componentModule1;
        initialize(appModule, componentModule1);
    }

    /**
     * Each call returns a fresh, empty Builder. Components built from different builders share
     * modules only if the caller passes them the same module objects.
     */
    public static ActivityComponent.Builder builder() {
        return new ActivityComponent.Builder();
    }

    /**
     * The compiler picks an overload from the static type of the argument, so the caller must hold
     * the activity as its concrete class. Each overload only forwards to its injectXActivity
     * helper and discards the instance that helper returns.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.login.LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    /**
     * RegisterActivity has no inject overload here. A caller must use this separately named method
     * instead, and ResetActivity works the same way through injectReset.
     */
    @Override
    public void injectRegister(com.telvito.qyyz.ui.login.RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    /**
     * Follows the same path as injectRegister: the caller must use this name, because no
     * inject(ResetActivity) overload exists.
     */
    @Override
    public void injectReset(com.telvito.qyyz.ui.login.ResetActivity resetActivity) {
        injectResetActivity(resetActivity);
    }

    /**
     * The MainActivity here is the one from the login package. The overload is chosen by that
     * fully qualified type, so another class with the same simple name in a different package
     * would not match.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.login.MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(com.telvito.qyyz.ui.login.CashierActivity cashierActivity) {
        injectCashierActivity(cashierActivity);
    }

    /**
     * ProductActivity and CommodityActivity both reach provideShopPresenter, so both receive a
     * ProductPresenter. Each injection makes its own provide call.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.home.ProductActivity productActivity) {
        injectProductActivity(productActivity);
    }

    /**
     * Shares its presenter source with ProductActivity. Any change to provideShopPresenter affects
     * both screens.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.CommodityActivity commodityActivity) {
        injectCommodityActivity(commodityActivity);
    }

    /**
     * KillerActivity receives a DurationPresenter, which is the type provideKillerPresenter
     * returns.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.KillerActivity killerActivity) {
        injectKillerActivity(killerActivity);
    }

    @Override
    public void inject(com.telvito.qyyz.ui.PaymentActivity paymentActivity) {
        injectPaymentActivity(paymentActivity);
    }

    /**
     * OrderDetailsActivity and BoxDetailsActivity both resolve to provideOrderPresenter and both
     * receive a BoxPresenter.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.order.OrderDetailsActivity orderDetailsActivity) {
        injectOrderDetailsActivity(orderDetailsActivity);
    }

    /**
     * The SellGoodsActivity here is the one from the setting package. It receives the
     * SellGoodsPresenter that SellGoodsPresenterFactory.provideInstance supplies.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.setting.SellGoodsActivity sellGoodsActivity) {
        injectSellGoodsActivity(sellGoodsActivity);
    }

    /**
     * SettingActivity and NoteActivity both go through provideSettingPresenter, and each receives
     * a NotePresenter rather than a presenter type named after the setting screen.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.setting.SettingActivity settingActivity) {
        injectSettingActivity(settingActivity);
    }

    /**
     * NewActivity is paired with an AddressPresenter through provideNewPresenter.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.setting.NewActivity newActivity) {
        injectNewActivity(newActivity);
    }

    /**
     * BookActivity is paired with a MallChildPresenter through provideBookPresenter.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.mall.BookActivity bookActivity) {
        injectBookActivity(bookActivity);
    }

    @Override
    public void inject(com.telvito.qyyz.ui.mall.MenuActivity menuActivity) {
        injectMenuActivity(menuActivity);
    }

    /**
     * MatchActivity receives a MatchPresenter made by MatchPresenterFactory.create.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.MatchActivity matchActivity) {
        injectMatchActivity(matchActivity);
    }

    @Override
    public void inject(com.telvito.qyyz.ui.MoreActivity moreActivity) {
        injectMoreActivity(moreActivity);
    }

    /**
     * RankActivity receives a RankPresenter made by RankPresenterFactory.create.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.RankActivity rankActivity) {
        injectRankActivity(rankActivity);
    }

    @Override
    public void inject(com.telvito.qyyz.ui.GroupBookingActivity groupBookingActivity) {
        injectGroupBookingActivity(groupBookingActivity);
    }

    @Override
    public void inject(com.telvito.qyyz.ui.RedeemCouponsActivity redeemCouponsActivity) {
        injectRedeemCouponsActivity(redeemCouponsActivity);
    }

    @Override
    public void inject(com.telvito.qyyz.ui.MyCardActivity myCardActivity) {
        injectMyCardActivity(myCardActivity);
    }

    /**
     * BoxDetailsActivity takes the same route as OrderDetailsActivity, so a change to
     * provideOrderPresenter or injectOrderDetailsPresenter affects both screens.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.order.BoxDetailsActivity boxDetailsActivity) {
        injectBoxDetailsActivity(boxDetailsActivity);
    }

    @Override
    public void inject(com.telvito.qyyz.ui.order.LogisticsActivity logisticsActivity) {
        injectLogisticsActivity(logisticsActivity);
    }

    /**
     * OpenBoxActivity receives an OpenBoxPresenter2 from OpenBoxPresenterFactory.
     * NewOpenBoxActivity and OpenMoreBoxActivity each have their own presenter type and factory.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.order.OpenBoxActivity openBoxActivity) {
        injectOpenBoxActivity(openBoxActivity);
    }

    @Override
    public void inject(com.telvito.qyyz.ui.order.OpenMoreBoxActivity openMoreBoxActivity) {
        injectOpenMoreBoxActivity(openMoreBoxActivity);
    }

    /**
     * LuckyRouletteActivity receives a LuckyPresenter through provideLuckyRoulettePresenter.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.LuckyRouletteActivity luckyRouletteActivity) {
        injectLuckyRouletteActivity(luckyRouletteActivity);
    }

    /**
     * DailyTasksActivity receives a DailyTaskPresenter; the presenter type's name is singular.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.DailyTasksActivity dailyTasksActivity) {
        injectDailyTasksActivity(dailyTasksActivity);
    }

    /**
     * HistoryActivity receives a SearchPresenter through provideHistoryPresenter.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.mall.HistoryActivity historyActivity) {
        injectHistoryActivity(historyActivity);
    }

    /**
     * NewOpenBoxActivity receives a NewOpenBoxPresenter, which is a different type from the
     * OpenBoxPresenter2 that OpenBoxActivity gets.
     */
    @Override
    public void inject(com.telvito.qyyz.ui.order.NewOpenBoxActivity newOpenBoxActivity) {
        injectNewOpenBoxActivity(newOpenBoxActivity);
    }

    /**
     * From this overload on, the parameter types are written by their imported simple names, but
     * overload resolution works the same way as for the fully qualified ones above.
     */
    @Override
    public void inject(WebActivity webActivity) {
        injectWebActivity(webActivity);
    }

    @Override
    public void inject(AccountCancellationActivity accountCancellationActivity) {
        injectAccountCancellationActivity(accountCancellationActivity);
    }

    /**
     * The parameter is a SignActivity, and it is routed to injectSignActivity, whatever the
     * parameter's name suggests.
     */
    @Override
    public void inject(SignActivity mainActivity) {
        injectSignActivity(mainActivity);
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        injectFeedbackActivity(feedbackActivity);
    }

    @Override
    public void inject(SecActivity mainActivity) {
        injectSecActivity(mainActivity);
    }

    @Override
    public void inject(ShareActivity mainActivity) {
        injectShareActivity(mainActivity);
    }

    @Override
    public void inject(NoteActivity mainActivity) {
        injectNoteActivity(mainActivity);
    }

    @Override
    public void inject(NewNoteActivity mainActivity) {
        injectNewNoteActivity(mainActivity);
    }

    @Override
    public void inject(ProcessActivity mainActivity) {
        injectProcessActivity(mainActivity);
    }

    @Override
    public void inject(GroupActivity mainActivity) {
        injectGroupActivity(mainActivity);
    }

    @Override
    public void inject(CollectionActivity mainActivity) {
        injectCollectionActivity(mainActivity);
    }

    @Override
    public void inject(StockActivity mainActivity) {
        injectStockActivity(mainActivity);
    }

    @Override
    public void inject(WishActivity mainActivity) {
        injectWishActivity(mainActivity);
    }

    /**
     * PreviewActivity receives a CommodityPreviewPresenter through providePreviewPresenter.
     */
    @Override
    public void inject(PreviewActivity mainActivity) {
        injectPreviewActivity(mainActivity);
    }

    @Override
    public void inject(ChangeNameActivity mainActivity) {
        injectChangeNameActivity(mainActivity);
    }

    @Override
    public void inject(ManageActivity mainActivity) {
        injectManageActivity(mainActivity);
    }
    /**
     * SplashActivity receives a SplashPresenter from SplashPresenterFactory.create.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }
    /**
     * SelectorCouponActivity receives a CouponSelectorPresenter; the activity's name and the
     * presenter's name put the words in opposite order.
     */
    @Override
    public void inject(SelectorCouponActivity splashActivity) {
        injectSelectorCouponActivity(splashActivity);
    }
    /**
     * ProblemActivity receives a ProblemPresenter created with
     * ProblemPresenterFactory.provideInstance.
     */
    @Override
    public void inject(ProblemActivity splashActivity) {
        injectProblemActivity(splashActivity);
    }
    @Override
    public void inject(ChangeHeaderUrlActivity splashActivity) {
        injectChangeHeaderUrlActivity(splashActivity);
    }

    /**
     * Called only from the constructor, so it runs exactly once per component.
     */
    public final void initialize(final AppModule appModuleParam, ComponentModule componentModuleParam) {
        // ContextModule.create receives the AppModule, and DoubleCheck wraps the result. The
        // Context is therefore produced lazily on the first get() and then reused for every later
        // request from this component.
        this.contextProvider = DoubleCheck.provider(ContextModule.create(appModuleParam));
    }

    /**
     * Every injectXActivity method has this shape: one provide call yields a presenter whose data
     * manager is already set, and injectMPresenter writes it into the activity. Nothing is cached
     * on the component, so injecting the same activity again calls the factory and
     * getDataManager() again and passes the new presenter to injectMPresenter.
     */
    public final LoginActivity injectLoginActivity(LoginActivity instance) {
        // The provide call runs first, as the argument. If getDataManager() returns null, the
        // NullPointerException is thrown before injectMPresenter is reached, and the activity
        // receives nothing.
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideLoginPresenter());
        // The activity is returned unchanged so that callers can chain calls; the inject overloads
        // ignore this value.
        return instance;
    }

    public final RegisterActivity injectRegisterActivity(RegisterActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideRegisterPresenter());
        return instance;
    }

    public final ResetActivity injectResetActivity(ResetActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideResetPresenter());
        return instance;
    }

    public final MainActivity injectMainActivity(MainActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideMainPresenter());
        return instance;
    }

    public final CashierActivity injectCashierActivity(CashierActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideCashierPresenter());
        return instance;
    }

    /**
     * The provide method is named after a shop, but it returns a ProductPresenter that has been
     * prepared by injectCommodityPresenter.
     */
    public final ProductActivity injectProductActivity(ProductActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideShopPresenter());
        return instance;
    }

    /**
     * Makes the same provideShopPresenter call as injectProductActivity, giving this activity its
     * own ProductPresenter from a separate provide call.
     */
    public final CommodityActivity injectCommodityActivity(CommodityActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideShopPresenter());
        return instance;
    }

    /**
     * provideKillerPresenter returns a DurationPresenter, so mPresenter on KillerActivity holds
     * that type.
     */
    public final KillerActivity injectKillerActivity(KillerActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideKillerPresenter());
        return instance;
    }

    public final PaymentActivity injectPaymentActivity(PaymentActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, providePaymentPresenter());
        return instance;
    }

    /**
     * provideOrderPresenter builds its presenter with ProviderFactory.create and prepares it with
     * injectOrderDetailsPresenter before returning it here.
     */
    public final OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideOrderPresenter());
        return instance;
    }

    public final SellGoodsActivity injectSellGoodsActivity(SellGoodsActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideSellGoodsPresenter());
        return instance;
    }

    /**
     * provideSettingPresenter returns a NotePresenter, and NoteActivity receives the same type
     * through the same call.
     */
    public final SettingActivity injectSettingActivity(SettingActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideSettingPresenter());
        return instance;
    }

    /**
     * NewActivity's presenter comes from AddressPresenterFactory.createPresenter, by way of
     * provideNewPresenter.
     */
    public final NewActivity injectNewActivity(NewActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideNewPresenter());
        return instance;
    }

    /**
     * BookActivity's presenter comes from MallChildPresenterFactory.get, by way of
     * provideBookPresenter.
     */
    public final BookActivity injectBookActivity(BookActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideBookPresenter());
        return instance;
    }

    public final MenuActivity injectMenuActivity(MenuActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideMenuPresenter());
        return instance;
    }

    public final MatchActivity injectMatchActivity(MatchActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideMatchPresenter());
        return instance;
    }

    public final MoreActivity injectMoreActivity(MoreActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideMorePresenter());
        return instance;
    }

    public final RankActivity injectRankActivity(RankActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideRankPresenter());
        return instance;
    }

    public final GroupBookingActivity injectGroupBookingActivity(GroupBookingActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideGroupBookingPresenter());
        return instance;
    }

    public final RedeemCouponsActivity injectRedeemCouponsActivity(RedeemCouponsActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideRedeemCouponsPresenter());
        return instance;
    }

    public final MyCardActivity injectMyCardActivity(MyCardActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideMyCardPresenter());
        return instance;
    }

    /**
     * This is the second caller of provideOrderPresenter, after OrderDetailsActivity. Both receive
     * a BoxPresenter prepared by injectOrderDetailsPresenter.
     */
    public final BoxDetailsActivity injectBoxDetailsActivity(BoxDetailsActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideOrderPresenter());
        return instance;
    }

    public final LogisticsActivity injectLogisticsActivity(LogisticsActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideLogisticsPresenter());
        return instance;
    }

    /**
     * The provide method returns an OpenBoxPresenter2, the type that injectOpenBoxPresenter
     * accepts.
     */
    public final OpenBoxActivity injectOpenBoxActivity(OpenBoxActivity instance) {
       DaggerActivity_MembersInjector.injectMPresenter(instance, provideOpenBoxPresenter());
      return instance;
    }

    public final OpenMoreBoxActivity injectOpenMoreBoxActivity(OpenMoreBoxActivity instance) {
       DaggerActivity_MembersInjector.injectMPresenter(instance, provideOpenMoreBoxPresenter());
      return instance;
    }

    /**
     * provideLuckyRoulettePresenter returns a LuckyPresenter made by LuckyPresenterFactory.create.
     */
    public final LuckyRouletteActivity injectLuckyRouletteActivity(LuckyRouletteActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideLuckyRoulettePresenter());
       return instance;
    }

    public final DailyTasksActivity injectDailyTasksActivity(DailyTasksActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideDailyTasksPresenter());
       return instance;
    }

    /**
     * HistoryActivity is given a SearchPresenter, prepared by injectHistoryPresenter.
     */
    public final HistoryActivity injectHistoryActivity(HistoryActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideHistoryPresenter());
      return instance;
    }

    public final NewOpenBoxActivity injectNewOpenBoxActivity(NewOpenBoxActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideNewOpenBoxPresenter());
      return instance;
    }

    /**
     * WebActivity's presenter comes from WebPresenterProvider.create rather than from a class
     * named with Factory.
     */
    public final WebActivity injectWebActivity(WebActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideWebPresenter());
      return instance;
    }

    public final AccountCancellationActivity injectAccountCancellationActivity(AccountCancellationActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideAccountCancellationPresenter());
        return instance;
    }

    public final SignActivity injectSignActivity(SignActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideSignPresenter());
        return instance;
    }

    public final FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideFeedbackPresenter());
        return instance;
    }

    public final SecActivity injectSecActivity(SecActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideSecPresenter());
        return instance;
    }

    public final ShareActivity injectShareActivity(ShareActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideSharePresenter());
        return instance;
    }

    /**
     * NoteActivity reuses provideSettingPresenter rather than having a provide method of its own,
     * so both NoteActivity and SettingActivity get a NotePresenter.
     */
    public final NoteActivity injectNoteActivity(NoteActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideSettingPresenter());
        return instance;
    }

    /**
     * NewNoteActivity has its own NewNotePresenter, which is separate from the NotePresenter that
     * NoteActivity uses.
     */
    public final NewNoteActivity injectNewNoteActivity(NewNoteActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideNewNotePresenter());
        return instance;
    }

    public final ProcessActivity injectProcessActivity(ProcessActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideProcessPresenter());
        return instance;
    }

    public final GroupActivity injectGroupActivity(GroupActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideGroupPresenter());
        return instance;
    }

    public final CollectionActivity injectCollectionActivity(CollectionActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideCollectionPresenter());
        return instance;
    }

    public final StockActivity injectStockActivity(StockActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideStockPresenter());
        return instance;
    }

    public final WishActivity injectWishActivity(WishActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideWishPresenter());
        return instance;
    }

    /**
     * PreviewActivity's presenter is a CommodityPreviewPresenter from
     * CommodityPreviewPresenterFactory.create.
     */
    public final PreviewActivity injectPreviewActivity(PreviewActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, providePreviewPresenter());
        return instance;
    }

    public final ChangeNameActivity injectChangeNameActivity(ChangeNameActivity instance) {
        // ChangeNameActivity and ChangeHeaderUrlActivity both use provideChangeNamePresenter and each
        // gets a separate ChangeNamePresenter.
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideChangeNamePresenter());
        return instance;
    }

    public final ManageActivity injectManageActivity(ManageActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideManagePresenter());
        return instance;
    }

    /**
     * The same shape as the other activity methods. Only the SplashPresenter factory and its
     * data-manager injection stand between this call and the assignment.
     */
    public final SplashActivity injectSplashActivity(SplashActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideSplashPresenter());
        return instance;
    }

    /**
     * provideSelectorCouponPresenter returns a CouponSelectorPresenter made by
     * CouponSelectorPresenterFactory.create.
     */
    public final SelectorCouponActivity injectSelectorCouponActivity(SelectorCouponActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideSelectorCouponPresenter());
        return instance;
    }

    public final ProblemActivity injectProblemActivity(ProblemActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideProblemPresenter());
        return instance;
    }

    public final ChangeHeaderUrlActivity injectChangeHeaderUrlActivity(ChangeHeaderUrlActivity instance) {
        DaggerActivity_MembersInjector.injectMPresenter(instance, provideChangeNamePresenter());
        return instance;
    }

    /**
     * Every injectXPresenter method does the same three things: it calls
     * componentModule.getDataManager(), it has Preconditions.checkNotNullFromComponent throw a
     * NullPointerException on null, and it stores the value with
     * BasePresenter_MembersInjector.injectDataManager. An activity only receives a presenter after
     * this step has succeeded.
     */
    public final RankPresenter injectRankPresenter(RankPresenter instance) {
        // getDataManager() is called again on each injection rather than once at construction.
        // Whether different presenters share one data manager therefore depends on what the
        // ComponentModule returns each time.
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final ResetPresenter injectResetPresenter(ResetPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final LoginPresenter injectLoginPresenter(LoginPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final CouponSelectorPresenter injectSelectorCouponPresenter(CouponSelectorPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final MainPresenter injectMainPresenter(MainPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final CashierPresenter injectCashierPresenter(CashierPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    /**
     * The method is named after commodities but takes a ProductPresenter. It is the preparation
     * step used by provideShopPresenter.
     */
    public final ProductPresenter injectCommodityPresenter(ProductPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    /**
     * The method is named after the killer screen but takes a DurationPresenter, which reaches
     * KillerActivity through provideKillerPresenter.
     */
    public final DurationPresenter injectKillerPresenter(DurationPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final PaymentPresenter injectPaymentPresenter(PaymentPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    /**
     * Takes a BoxPresenter. Both OrderDetailsActivity and BoxDetailsActivity receive presenters
     * that have passed through this method.
     */
    public final BoxPresenter injectOrderDetailsPresenter(BoxPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final SellGoodsPresenter injectSellGoodsPresenter(SellGoodsPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    /**
     * Takes a NotePresenter. Presenters for both SettingActivity and NoteActivity pass through
     * here.
     */
    public final NotePresenter injectSettingPresenter(NotePresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }
    /**
     * Takes an AddressPresenter, the presenter type behind NewActivity.
     */
    public final AddressPresenter injectNewPresenter(AddressPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    /**
     * Takes a MallChildPresenter, the presenter type behind BookActivity.
     */
    public final MallChildPresenter injectBookPresenter(MallChildPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final MenuPresenter injectMenuPresenter(MenuPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }
    /**
     * Presenters for both ChangeNameActivity and ChangeHeaderUrlActivity pass through this method,
     * by way of provideChangeNamePresenter.
     */
    public final ChangeNamePresenter injectChangeNamePresenter(ChangeNamePresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }
    /**
     * Reached through provideAccountPresenter and sets the data manager on an AccountPresenter in
     * the same way as the other presenter methods.
     */
    public final AccountPresenter injectAccountPresenter(AccountPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }
    public final FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final MatchPresenter injectMatchPresenter(MatchPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final MorePresenter injectMorePresenter(MorePresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final GroupBookingPresenter injectGroupBookingPresenter(GroupBookingPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final RedeemCouponsPresenter injectRedeemCouponsPresenter(RedeemCouponsPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final MyCardPresenter injectMyCardPresenter(MyCardPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final LogisticsPresenter injectLogisticsPresenter(LogisticsPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
       return instance;
    }

    /**
     * Takes an OpenBoxPresenter2, matching the type returned by OpenBoxPresenterFactory.create.
     */
    public final OpenBoxPresenter2 injectOpenBoxPresenter(OpenBoxPresenter2 instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
       return instance;
    }

    public final OpenMoreBoxPresenter injectOpenMoreBoxPresenter(OpenMoreBoxPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
       return instance;
    }

    /**
     * Takes a LuckyPresenter; it is named after the roulette screen that receives the presenter.
     */
    public final LuckyPresenter injectLuckyRoulettePresenter(LuckyPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final DailyTaskPresenter injectDailyTasksPresenter(DailyTaskPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
      return instance;
    }

    /**
     * Takes a SearchPresenter; it is named after HistoryActivity, the activity that receives the
     * presenter.
     */
    public final SearchPresenter injectHistoryPresenter(SearchPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
      return instance;
    }

    public final NewOpenBoxPresenter injectNewOpenBoxPresenter(NewOpenBoxPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
      return instance;
    }
    /**
     * From here on, the presenter methods follow the same rule as above: a null data manager
     * throws before the presenter is returned.
     */
    public final WebPresenter injectWebPresenter(WebPresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }
    public final AccountCancellationPresenter injectAccountCancellationPresenter(AccountCancellationPresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final SignPresenter injectSignPresenter(SignPresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final ProblemPresenter injectProblemPresenter(ProblemPresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final SecPresenter injectSecPresenter(SecPresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final SharePresenter injectSharePresenter(SharePresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final NewNotePresenter injectNewNotePresenter(NewNotePresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }
    public final ProcessPresenter injectProcessPresenter(ProcessPresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }
    public final CollectionPresenter injectCollectionPresenter(CollectionPresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }
    public final GroupPresenter injectGroupPresenter(GroupPresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final StockPresenter injectStockPresenter(StockPresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final WishPresenter injectWishPresenter(WishPresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }
    /**
     * Takes a CommodityPreviewPresenter; it is named after PreviewActivity, which receives the
     * presenter.
     */
    public final CommodityPreviewPresenter injectPreviewPresenter(CommodityPreviewPresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    public final ManagePresenter injectManagePresenter(ManagePresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }

    /**
     * The last presenter method. Like the others, it returns the same instance after setting its
     * data manager.
     */
    public final SplashPresenter injectSplashPresenter(SplashPresenter instance){
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(componentModule.getDataManager()));
        return instance;
    }


    /**
     * Every provide method pairs one static factory call with its injectXPresenter method, so the
     * presenter it returns already holds its data manager. Nothing is memoized: each call makes
     * one factory call and one getDataManager() call.
     */
    public final DurationPresenter provideKillerPresenter() {
        return injectKillerPresenter(DurationPresenterFactory.create());
    }
    public final CouponSelectorPresenter provideSelectorCouponPresenter() {
        return injectSelectorCouponPresenter(CouponSelectorPresenterFactory.create());
    }

    public final ProblemPresenter provideProblemPresenter() {
        // The factory methods use varied names (create, provideInstance, createPresenter,
        // newInstance, get, newXPresenter), but the provide step treats them all the same way:
        // take the result, then inject the data manager.
        return injectProblemPresenter(ProblemPresenterFactory.provideInstance());
    }

    public final MatchPresenter provideMatchPresenter() {
        return injectMatchPresenter(MatchPresenterFactory.create());
    }

    public final LoginPresenter provideLoginPresenter() {
        return injectLoginPresenter(LoginPresenterFactory.create());
    }

    public final RegisterPresenter provideRegisterPresenter() {
        return injectRegisterPresenter(RegisterPresenterProvider.create());
    }

    public final RankPresenter provideRankPresenter() {
        return injectRankPresenter(RankPresenterFactory.create());
    }

    public final CashierPresenter provideCashierPresenter() {
        return injectCashierPresenter(CashierPresenterFactory.provideInstance());
    }

    public final ResetPresenter provideResetPresenter() {
        return injectResetPresenter(ResetPresenterFactory.create());
    }

    public final MainPresenter provideMainPresenter() {
        return injectMainPresenter(MainPresenterFactory.createPresenter());
    }


    /**
     * The source here is ProviderFactory.create, and its result must be a BoxPresenter for
     * injectOrderDetailsPresenter to accept it.
     */
    public final BoxPresenter provideOrderPresenter() {
        return injectOrderDetailsPresenter(ProviderFactory.create());
    }
    /**
     * Returns a ProductPresenter prepared by injectCommodityPresenter. Two activities call this
     * method.
     */
    public final ProductPresenter provideShopPresenter() {
        return injectCommodityPresenter(ProductPresenterFactory.create());
    }

    public final PaymentPresenter providePaymentPresenter() {
        return injectPaymentPresenter(PaymentPresenterFactory.create());
    }

    public final SellGoodsPresenter provideSellGoodsPresenter() {
        return injectSellGoodsPresenter(SellGoodsPresenterFactory.provideInstance());
    }

    /**
     * Returns a NotePresenter from NotePresenterFactory.create. It serves both SettingActivity and
     * NoteActivity.
     */
    public final NotePresenter provideSettingPresenter() {
        return injectSettingPresenter(NotePresenterFactory.create());
    }
    /**
     * Returns an AddressPresenter from AddressPresenterFactory.createPresenter, which is used for
     * NewActivity.
     */
    public final AddressPresenter provideNewPresenter() {
        return injectNewPresenter(AddressPresenterFactory.createPresenter());
    }

    public final MallChildPresenter provideBookPresenter() {
        // MallChildPresenterFactory.get supplies the instance, and injectBookPresenter then sets
        // its data manager.
        return injectBookPresenter(MallChildPresenterFactory.get());
    }

    public final MenuPresenter provideMenuPresenter() {
        return injectMenuPresenter(MenuPresenterFactory.newInstance());
    }
    public final FeedbackPresenter provideFeedbackPresenter() {
        return injectFeedbackPresenter(FeedbackPresenterFactory.create());
    }
    /**
     * The source is PresenterFactory.newChangeNamePresenter, a shared factory class rather than
     * one named after this presenter.
     */
    public final ChangeNamePresenter provideChangeNamePresenter() {
        return injectChangeNamePresenter(PresenterFactory.newChangeNamePresenter());
    }
    /**
     * Returns an AccountPresenter whose data manager has been set by injectAccountPresenter.
     */
    public final AccountPresenter provideAccountPresenter() {
        return injectAccountPresenter(AccountPresenterFactory.create());
    }

    public final MorePresenter provideMorePresenter() {
        return injectMorePresenter(MorePresenterFactory.create());
    }

    public final GroupBookingPresenter provideGroupBookingPresenter() {
        return injectGroupBookingPresenter(GroupBookingPresenterFactory.create());
    }

    public final RedeemCouponsPresenter provideRedeemCouponsPresenter() {
        return injectRedeemCouponsPresenter(RedeemCouponsPresenterFactory.createPresenter());
    }

    public final MyCardPresenter provideMyCardPresenter() {
        return injectMyCardPresenter(MyCardPresenterFactory.create());
    }

    public final LogisticsPresenter provideLogisticsPresenter() {
        return injectLogisticsPresenter(LogisticsPresenterFactory.provideInstance());
    }

    public final OpenBoxPresenter2 provideOpenBoxPresenter() {
        return injectOpenBoxPresenter(OpenBoxPresenterFactory.create());
    }

    public final OpenMoreBoxPresenter provideOpenMoreBoxPresenter() {
        return injectOpenMoreBoxPresenter(OpenMoreBoxPresenterFactory.create());
    }

    public final LuckyPresenter provideLuckyRoulettePresenter() {
        return injectLuckyRoulettePresenter(LuckyPresenterFactory.create());
    }

    public final DailyTaskPresenter provideDailyTasksPresenter() {
        return injectDailyTasksPresenter(DailyTaskPresenterFactory.create());
    }

    public final SearchPresenter provideHistoryPresenter() {
        // Returns a SearchPresenter for HistoryActivity. The factory is
        // SearchPresenterFactory.create.
        return injectHistoryPresenter(SearchPresenterFactory.create());
    }

    public final NewOpenBoxPresenter provideNewOpenBoxPresenter() {
        return injectNewOpenBoxPresenter(NewOpenBoxPresenterFactory.create());
    }
    /**
     * WebPresenterProvider.create is the source. Despite the Provider name, it is called directly
     * each time, just like the Factory classes.
     */
    public final WebPresenter provideWebPresenter(){
        return injectWebPresenter(WebPresenterProvider.create());
    }
    public final AccountCancellationPresenter provideAccountCancellationPresenter(){
        return injectAccountCancellationPresenter(AccountCancellationPresenterFactory.create());
    }

    public final SignPresenter provideSignPresenter(){
        return injectSignPresenter(SignPresenterFactory.create());
    }

    public final SecPresenter provideSecPresenter(){
        return injectSecPresenter(SecPresenterFactory.create());
    }


    public final SharePresenter provideSharePresenter(){
        // SharePresenterFactory.newSharePresenter supplies the instance. Each call to this method
        // makes a new factory call.
        return injectSharePresenter(SharePresenterFactory.newSharePresenter());
    }

    public final NewNotePresenter provideNewNotePresenter(){
        return injectNewNotePresenter(NewNotePresenterFactory.create());
    }

    public final ProcessPresenter provideProcessPresenter(){
        return injectProcessPresenter(ProcessPresenterFactory.provideInstance());
    }
    public final CollectionPresenter provideCollectionPresenter(){
        return injectCollectionPresenter(CollectionPresenterFactory.newCollectionPresenter());
    }
    public final GroupPresenter provideGroupPresenter(){
        return injectGroupPresenter(GroupPresenterProvider.create());
    }

    public final StockPresenter provideStockPresenter(){
        return injectStockPresenter(StockPresenterFactory.create());
    }
    public final WishPresenter provideWishPresenter(){
        // WishPresenterFactory.newInstance supplies the instance, which then receives its data
        // manager before being returned.
        return injectWishPresenter(WishPresenterFactory.newInstance());
    }
    public final CommodityPreviewPresenter providePreviewPresenter(){
        return injectPreviewPresenter(CommodityPreviewPresenterFactory.create());
    }
    public final ManagePresenter provideManagePresenter(){
        return injectManagePresenter(ManagePresenterProvider.create());
    }

    /**
     * The last provide method. Like the others, a null data manager makes it throw instead of
     * returning a presenter.
     */
    public final SplashPresenter provideSplashPresenter(){
        return injectSplashPresenter(SplashPresenterFactory.create());
    }

    /**
     * Collects both modules before the component is made. Each setter returns this so calls can be
     * chained, for example builder().appModule(a).componentModule(c).build().
     */
    public static final class Builder {
        /**
         * Public fields that stay null until their setters are called. build() checks both.
         */
        public AppModule appModule;
        public ComponentModule componentModule;

        public Builder() {}

        /**
         * Preconditions.checkNotNull throws a NullPointerException right away for a null module,
         * so the error appears where the module is passed in. Calling the setter again replaces
         * the earlier module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Same rule as appModule: null is rejected at once, and a second call overwrites the
         * first.
         */
        public Builder componentModule(ComponentModule componentModule) {
            this.componentModule = Preconditions.checkNotNull(componentModule);
            return this;
        }

        /**
         * The return type is ActivityInjector, so callers see only the injection methods unless
         * they cast. Each call creates a new component, and the Builder keeps its modules, so
         * building twice gives two components that share the same module objects.
         */
        public ActivityInjector build() {
            // checkBuilderRequirement throws an IllegalStateException naming the missing module
            // class if its setter was never called. AppModule is checked first, so if both are
            // missing, only AppModule is reported.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(componentModule, ComponentModule.class);
            // Both modules are known to be non-null here, which the public constructor itself does
            // not check.
            return new ActivityComponent(appModule, componentModule);
        }
    }

}
