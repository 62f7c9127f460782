/*
 * Injects a presenter into each fragment type. Every inject call goes to an injectXMembers method,
 * which builds a presenter through provideX and stores it as the fragment's mPresenter. Each
 * provideX gets a presenter from its factory class and passes it to injectX, which sets the
 * presenter's data manager to the ApiServiceWrapper read from the AppComponent dependency.
 * Presenters are not cached here, so every injection makes a new factory call. The data manager is
 * whatever the AppComponent returns, which with DaggerAppComponent is one shared instance. The
 * Builder must be given both a FragmentModule and an AppComponent before build.
 */
package app.di;

import android.content.Context;

import module.FragmentContextModule_ProvideContextFactory;
import module.FragmentModule;
import app.presenter.CouponPresenter;
import app.presenter.CouponPresenterFactory;
import app.presenter.GroupPresenter;
import app.presenter.GroupPresenterProvider;
import app.presenter.HomePresenter;
import app.presenter.HomePresenterFactory;
import app.presenter.MainPresenter;
import app.presenter.MainPresenterFactory;
import app.presenter.MallChildPresenter;
import app.presenter.MallChildPresenterFactory;
import app.presenter.MallPresenter;
import app.presenter.MallPresenterFactory;
import app.presenter.MyCardPresenter;
import app.presenter.MyCardPresenterFactory;
import app.presenter.OrderPresenter;
import app.presenter.OrderPresenterFactory;
import app.presenter.RushPresenter;
import app.presenter.RushPresenterFactory;
import app.presenter.SettingFragmentPresenter;
import app.presenter.SettingFragmentPresenterFactory;
import app.presenter.StockPresenter;
import app.presenter.StockPresenterFactory;
import app.presenter.WelfarePresenter;
import app.presenter.WelfarePresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.telvito.qyyz.base.fragment.DaggerFragment_MembersInjector;
import com.telvito.qyyz.base.mvp.BasePresenter_MembersInjector;
import com.telvito.qyyz.ui.MyCardFragment;
import com.telvito.qyyz.ui.RushFragment;
import com.telvito.qyyz.ui.home.GroupChildFragment;
import com.telvito.qyyz.ui.home.HomeFragment;
import com.telvito.qyyz.ui.home.HomeGroupFragment;
import com.telvito.qyyz.ui.mall.ChildFragment;
import com.telvito.qyyz.ui.mall.MallFragment;
import com.telvito.qyyz.ui.order.OrderFragment;
import com.telvito.qyyz.ui.setting.CouponFragment;
import com.telvito.qyyz.ui.setting.GroupFragment;
import com.telvito.qyyz.ui.setting.SettingFragment;
import com.telvito.qyyz.ui.setting.StockFragment;
import com.telvito.qyyz.ui.welfare.WelfareFragment;

public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Source of the ApiServiceWrapper for every presenter. It is kept as a field because
     * getDataManager is called at each presenter injection, not once during initialize.
     */
    public final AppComponent appComponent;

    public final DaggerFragmentComponent component;

    public Provider<Context> contextProvider;

    /**
     * The parameter named appComponentParam is the FragmentModule and dependencyParam is the
     * AppComponent. The fields are set before initialize, so they are in place for every later
     * injection.
     */
    public DaggerFragmentComponent(FragmentModule appComponentParam, AppComponent dependencyParam) {
        this.component = this;
        this.appComponent = dependencyParam;
        initialize(appComponentParam, dependencyParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the context provider is built up front. Presenters are built on demand in the provideX
     * methods, so nothing here calls the AppComponent yet.
     */
    public final void initialize(FragmentModule appComponentParam, AppComponent dependencyParam) {
        // Wrapped in DoubleCheck, so the FragmentModule's context factory runs at most once and
        // later gets reuse that value.
        this.contextProvider = DoubleCheck.provider(FragmentContextModule_ProvideContextFactory.create(appComponentParam));//不依赖于任何对象
    }

    /**
     * Each inject override only forwards to its members helper and drops the returned fragment.
     * Calling inject again on the same fragment replaces its presenter with another one from the
     * factory.
     */
    @Override
    public void inject(RushFragment fragment) {
        injectRushFragmentMembers(fragment);
    }

    /**
     * HomeGroupFragment receives a MainPresenter, not a presenter named after itself. Changing its
     * presenter type means changing injectHomeGroupFragmentMembers.
     */
    @Override
    public void inject(HomeGroupFragment fragment) {
        injectHomeGroupFragmentMembers(fragment);
    }

    @Override
    public void inject(SettingFragment fragment) {
        injectSettingFragmentMembers(fragment);
    }

    @Override
    public void inject(GroupFragment fragment) {
        injectGroupFragmentMembers(fragment);
    }

    @Override
    public void inject(CouponFragment fragment) {
        injectCouponFragmentMembers(fragment);
    }

    @Override
    public void inject(MallFragment fragment) {
        injectMallFragmentMembers(fragment);
    }

    @Override
    public void inject(HomeFragment fragment) {
        injectHomeFragmentMembers(fragment);
    }

    @Override
    public void inject(MyCardFragment fragment) {
        injectMyCardFragmentMembers(fragment);
    }

    /**
     * The mall ChildFragment is paired with MallChildPresenter through injectChildFragmentMembers.
     */
    @Override
    public void inject(ChildFragment fragment) {
        injectChildFragmentMembers(fragment);
    }

    @Override
    public void inject(OrderFragment fragment) {
        injectOrderFragmentMembers(fragment);
    }

    @Override
    public void inject(WelfareFragment fragment) {
        injectWelfareFragmentMembers(fragment);
    }

    @Override
    public void inject(GroupChildFragment fragment) {
        injectGroupChildFragmentMembers(fragment);
    }

    @Override
    public void inject(StockFragment fragment) {
        injectStockFragmentMembers(fragment);
    }

    /**
     * The members helpers return the same fragment they were given. The presenter is fully built
     * and has its data manager before it is assigned to the fragment.
     */
    public final HomeGroupFragment injectHomeGroupFragmentMembers(HomeGroupFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideMainPresenter());
        return instance;
    }

    public final RushFragment injectRushFragmentMembers(RushFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideRushPresenter());
        return instance;
    }

    public final SettingFragment injectSettingFragmentMembers(SettingFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideSettingFragmentPresenter());
        return instance;
    }

    /**
     * GroupFragment and GroupChildFragment both call provideGroupPresenter. Each call goes through
     * GroupPresenterProvider.create again, so this component never hands the two fragments one
     * shared presenter; whether the factory returns distinct objects is up to that class.
     */
    public final GroupFragment injectGroupFragmentMembers(GroupFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideGroupPresenter());
        return instance;
    }

    public final CouponFragment injectCouponFragmentMembers(CouponFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideCouponPresenter());
        return instance;
    }

    public final MallFragment injectMallFragmentMembers(MallFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideMallPresenter());
        return instance;
    }

    public final HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideHomePresenter());
        return instance;
    }

    public final MyCardFragment injectMyCardFragmentMembers(MyCardFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideMyCardPresenter());
        return instance;
    }

    public final ChildFragment injectChildFragmentMembers(ChildFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideMallChildPresenter());
        return instance;
    }

    public final OrderFragment injectOrderFragmentMembers(OrderFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideOrderPresenter());
        return instance;
    }

    public final WelfareFragment injectWelfareFragmentMembers(WelfareFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideWelfarePresenter());
        return instance;
    }

    public final GroupChildFragment injectGroupChildFragmentMembers(GroupChildFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideGroupPresenter());
        return instance;
    }

    public final StockFragment injectStockFragmentMembers(StockFragment instance) {
        DaggerFragment_MembersInjector.injectMPresenter(instance, provideStockPresenter());
        return instance;
    }

    /**
     * Each provideX pairs a factory call with its injectX step. The factory method names differ
     * (create, createPresenter, newInstance, provideInstance, get), so a new presenter needs its
     * factory's exact name here.
     */
    public final HomePresenter provideHomePresenter() {
        return injectHomePresenter(HomePresenterFactory.create());
    }

    /**
     * Fills the presenter through BasePresenter_MembersInjector. If getDataManager returns null,
     * the check throws NullPointerException, and the fragment that asked is left without a
     * presenter because injectMPresenter is never reached.
     */
    public final HomePresenter injectHomePresenter(HomePresenter instance) {
        // getDataManager is called once per presenter. The value from the AppComponent passes
        // through Preconditions.checkNotNullFromComponent before it is stored.
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataManager()));
        return instance;
    }

    public final MainPresenter provideMainPresenter() {
        return injectMainPresenter(MainPresenterFactory.createPresenter());
    }

    /**
     * Same data manager step as injectHomePresenter; every injectX method in this class differs
     * only in the presenter type.
     */
    public final MainPresenter injectMainPresenter(MainPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataManager()));
        return instance;
    }

    public final RushPresenter provideRushPresenter() {
        return injectRushPresenter(RushPresenterFactory.newInstance());
    }

    public final RushPresenter injectRushPresenter(RushPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataManager()));
        return instance;
    }

    public final SettingFragmentPresenter provideSettingFragmentPresenter() {
        return injectSettingFragmentPresenter(SettingFragmentPresenterFactory.provideInstance());
    }

    public final SettingFragmentPresenter injectSettingFragmentPresenter(SettingFragmentPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataManager()));
        return instance;
    }

    /**
     * Shared by GroupFragment and GroupChildFragment. Its factory class is GroupPresenterProvider
     * rather than a name ending in Factory.
     */
    public final GroupPresenter provideGroupPresenter() {
        return injectGroupPresenter(GroupPresenterProvider.create());
    }

    public final GroupPresenter injectGroupPresenter(GroupPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataManager()));
        return instance;
    }

    public final CouponPresenter provideCouponPresenter() {
        return injectCouponPresenter(CouponPresenterFactory.createPresenter());
    }

    public final CouponPresenter injectCouponPresenter(CouponPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataManager()));
        return instance;
    }

    public final MallPresenter provideMallPresenter() {
        return injectMallPresenter(MallPresenterFactory.createPresenter());
    }

    public final MallPresenter injectMallPresenter(MallPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataManager()));
        return instance;
    }

    public final MyCardPresenter provideMyCardPresenter() {
        return injectMyCardPresenter(MyCardPresenterFactory.create());
    }

    public final MyCardPresenter injectMyCardPresenter(MyCardPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataManager()));
        return instance;
    }

    /**
     * Used only for the mall ChildFragment; MallChildPresenterFactory.get is called again on every
     * injection.
     */
    public final MallChildPresenter provideMallChildPresenter() {
        return injectMallChildPresenter(MallChildPresenterFactory.get());
    }

    public final MallChildPresenter injectMallChildPresenter(MallChildPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataManager()));
        return instance;
    }

    public final OrderPresenter provideOrderPresenter() {
        return injectOrderPresenter(OrderPresenterFactory.newInstance());
    }

    public final OrderPresenter injectOrderPresenter(OrderPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataManager()));
        return instance;
    }

    public final WelfarePresenter provideWelfarePresenter() {
        return injectWelfarePresenter(WelfarePresenterFactory.create());
    }

    public final WelfarePresenter injectWelfarePresenter(WelfarePresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataManager()));
        return instance;
    }

    /**
     * A new fragment type needs an inject declaration in FragmentComponent, an inject override, a
     * members helper and, for a new presenter, a provide and inject pair like this one.
     */
    public final StockPresenter provideStockPresenter() {
        return injectStockPresenter(StockPresenterFactory.create());
    }

    public final StockPresenter injectStockPresenter(StockPresenter instance) {
        BasePresenter_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDataManager()));
        return instance;
    }

    /**
     * Collects the two inputs build needs; each setter rejects null at once with
     * NullPointerException.
     */
    public static final class Builder {
        /**
         * Holds the FragmentModule despite the field name appComponent.
         */
        public FragmentModule appComponent;

        public AppComponent dependency;

        public Builder() {
        }

        /**
         * Checks the module first, then the dependency, throwing IllegalStateException that names
         * whichever class was not set.
         */
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(this.appComponent, FragmentModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, AppComponent.class);
            return new DaggerFragmentComponent(this.appComponent, this.dependency);
        }

        /**
         * Takes the FragmentModule, not an AppComponent, despite the method name; the AppComponent
         * goes through setDependency.
         */
        public Builder setAppComponent(FragmentModule appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the AppComponent whose getDataManager feeds every presenter; it must be set
         * before build.
         */
        public Builder setDependency(AppComponent dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }
    }
}
