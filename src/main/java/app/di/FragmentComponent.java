/*
 * Declares one inject entry point per fragment type, chosen by the argument's static type.
 * DaggerFragmentComponent implements each one by setting the fragment's presenter, whose data
 * manager comes from the AppComponent.
 */
package app.di;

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

/**
 * FragmentComponent依赖于AppComponent,从中取得所需的对象。
 */
public interface FragmentComponent {
    //生成了Dagger可以识别的可注入对象（即其所依赖项由Dagger提供的对象）
    void inject(RushFragment instance);

    /**
     * The implementation gives HomeGroupFragment a MainPresenter.
     */
    void inject(HomeGroupFragment instance);

    void inject(SettingFragment instance);

    /**
     * Shares the presenter type used for GroupChildFragment, though each injection gets its own
     * factory call.
     */
    void inject(GroupFragment instance);

    void inject(CouponFragment instance);

    void inject(MallFragment instance);

    void inject(HomeFragment instance);

    void inject(MyCardFragment instance);

    void inject(ChildFragment instance);

    void inject(OrderFragment instance);

    void inject(WelfareFragment instance);

    void inject(GroupChildFragment instance);

    void inject(StockFragment instance);
}
