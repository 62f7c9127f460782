/*
 * A ViewPager2 transformer that shows pages one or more positions away at 80% scale and grows a
 * page linearly to full size as it reaches the centre.
 */
package com.telvito.qyyz.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

public class ScalePageTransformer implements ViewPager2.PageTransformer {
    private final float DEFAULT_MIN_SCALE = 0.8f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        // Elevation is reset on every call so pages do not overlap by shadow depth.
        ViewCompat.setElevation(view, 0);
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position <= -1f) {

            // With the pivot on the right edge, a page to the left shrinks toward the current
            // page.
            view.setPivotX(pageWidth);
            view.setPivotY(pageHeight / 2f);
            view.setScaleX(DEFAULT_MIN_SCALE);
            view.setScaleY(DEFAULT_MIN_SCALE);

        } else if (position < 1f) {

            view.setPivotX(pageWidth / 2f);
            view.setPivotY(pageHeight / 2f);
            float scaleFactor;
            if (position < 0f) {
                // Scale runs from 0.8 at ±1 to 1 at 0; e.g. position -0.5 gives 0.8 + 0.5 * 0.2 =
                // 0.9.
                scaleFactor = DEFAULT_MIN_SCALE + (1 + position) * (1 - DEFAULT_MIN_SCALE);
            } else {
                scaleFactor = DEFAULT_MIN_SCALE + (1 - position) * (1 - DEFAULT_MIN_SCALE);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else if (position >= 1f) {
            view.setPivotX(0f);
            view.setPivotY(pageHeight / 2f);
            view.setScaleX(DEFAULT_MIN_SCALE);
            view.setScaleY(DEFAULT_MIN_SCALE);
        }
    }
}
