/*
 * Scales and fades each carousel page by its distance from the centre, clamped at one page.
 */
package com.telvito.qyyz.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Home box carousel: the centred page is full size and opaque; pages shrink to 80% and fade to
 * 60% as they move one page away.
 */
public class AnimationPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        // Linear in distance: a page half a page away gets scale 0.9 and alpha 0.8; anything one
        // page or more away stays at 0.8 and 0.6.
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
