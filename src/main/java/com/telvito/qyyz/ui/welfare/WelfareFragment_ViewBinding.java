/*
 * Connects a WelfareFragment to the views of its inflated layout. The constructor looks up ten
 * views by id, stores them in the fragment's fields, and routes clicks on two more views to the
 * fragment's onViewClicked. Every lookup is required, so ButterKnife's Utils throws if an id is
 * absent from source, and the field or method named in the string appears in that error. unbind
 * reverses all of this and may run only once per binding.
 */
package com.telvito.qyyz.ui.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WelfareFragment_ViewBinding implements Unbinder {
  public WelfareFragment target;

  /**
   * Held only so unbind can remove the click listener, since the fragment gets no field for this
   * view or for fw_head_icon_zone.
   */
  public View fw_growth_value_rule;

  public View fw_head_icon_zone;

  @UiThread
  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fw_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.viewLayout = Utils.findRequiredView(source, R.id.fw_view_layout, "field 'viewLayout'");
    target.gradeBanner = Utils.findRequiredViewAsType(source, R.id.fw_grade_banner, "field 'gradeBanner'", ViewPager.class);
    target.gradeTabLayout = Utils.findRequiredViewAsType(source, R.id.fw_grade_tabLayout, "field 'gradeTabLayout'", TabLayout.class);
    target.privilegeList = Utils.findRequiredViewAsType(source, R.id.fw_privilege_list, "field 'privilegeList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fw_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.fw_user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.fw_user_name, "field 'userName'", TextView.class);
    target.growthValue = Utils.findRequiredViewAsType(source, R.id.fw_growth_value, "field 'growthValue'", TextView.class);
    target.privilegeText = Utils.findRequiredViewAsType(source, R.id.fw_privilege_text, "field 'privilegeText'", TextView.class);
    // The description string is used only in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.fw_growth_value_rule, "method 'onViewClicked'");
    fw_growth_value_rule = view;
    // Both listeners pass the clicked view itself, so the single onViewClicked method must tell
    // the rule link and the head icon apart by the view's id. The debouncing base ignores rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fw_head_icon_zone, "method 'onViewClicked'");
    fw_head_icon_zone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    // target is cleared right after this check, so a second unbind fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.viewLayout = null;
    target.gradeBanner = null;
    target.gradeTabLayout = null;
    target.privilegeList = null;
    target.refreshLayout = null;
    target.userIcon = null;
    target.userName = null;
    target.growthValue = null;
    target.privilegeText = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the fragment, and the views would otherwise keep it reachable.
    fw_growth_value_rule.setOnClickListener(null);
    fw_growth_value_rule = null;
    fw_head_icon_zone.setOnClickListener(null);
    fw_head_icon_zone = null;
  }
}
