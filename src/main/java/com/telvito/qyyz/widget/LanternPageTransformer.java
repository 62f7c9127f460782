/*
 * Stacks ViewPager2 pages like a deck: pages already swiped past are hidden. The current and
 * following pages stay visible, shrink toward their left edge as they get farther away, and turn
 * half transparent beyond position 0.7.
 */
package com.telvito.qyyz.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

public class LanternPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View view, float position) {
        ViewCompat.setElevation(view, 0);
        int pageHeight = view.getHeight();
        //缩放基准点
        view.setPivotX(0);
        view.setPivotY(pageHeight / 2f);

        //对positive情况的判断
        if (position < 0) {
            //已划过的页面隐藏
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            //靠前的页面不透明，其余半透明
            if (position <= 0.7f) {
                view.setAlpha(1);
            } else {
                view.setAlpha(0.5f);
            }

            //页面缩放，最小为MIN_SCALE
            float MIN_SCALE = 0.84f;
            // Position 0 gives 1.0, 0.5 gives 0.92, and 1 or more stays at the 0.84 minimum.
            float scaleFactor = Math.max(MIN_SCALE + (1 - MIN_SCALE) * (1 - position), MIN_SCALE);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
