/*
 * PagerAdapter over a fixed list of prebuilt views: each page is the view at its position, added
 * to the container when instantiated and removed when destroyed. Because the page object is the
 * view itself, isViewFromObject is an identity check.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WelfareGradeBannerAdapter extends PagerAdapter {
  public List<View> views = new ArrayList<>();

  public WelfareGradeBannerAdapter(List<View> views) {
    this.views = views;
  }

  @Override
  public int getCount() {
    // views must not be null; the page count follows the list's current size.
    return views.size();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(views.get(position));
  }

  @NonNull
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    container.addView(views.get(position));
    return views.get(position);
  }
}
