/*
 * Shows a ViewPager2 page fully opaque while it is within half a page of the centre, and at half
 * opacity otherwise.
 */
package com.telvito.qyyz.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class StatePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position >= -0.5f && position <= 0.5f) {
            page.setAlpha(1.0f);
        } else {
            page.setAlpha(0.5f);
        }
    }
}
