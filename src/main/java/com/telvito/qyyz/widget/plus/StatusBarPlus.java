/*
 * Adjusts the status bar through window flags and the decor's system UI flags. setTransparent lays
 * the content under a clear bar, and setColor(Activity, ...) gives the bar a solid color and can
 * pull the content back below it. setStatusBarMode picks the icon color, and setColor(View, ...)
 * fills the bar's space with a colored view. Each method only ORs in or clears single bits of the
 * current flags, so bits set by the other methods survive.
 */
package com.telvito.qyyz.widget.plus;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar helpers for activities and fragment content.
 */
public final class StatusBarPlus {

    private StatusBarPlus() {
    }

    /**
     * Draws the activity's content behind a transparent status bar; the layout keeps its own space
     * for the bar where it needs it.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // A translucent-status flag would draw its own scrim over the color set below, so it is
        // cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window ignores setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN extends the layout under the bar. LAYOUT_STABLE keeps the insets
        // reported to views the same when the bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * dark true gives dark status bar icons (for a light bar), false light ones. Dark icons need
     * Android 6; before that the icons stay light.
     */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // This starts from the current flags, so only the light-bar bit changes. For example, a
        // LAYOUT_FULLSCREEN bit set earlier by setTransparent stays set whichever icon color is
        // chosen.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Gives the status bar a solid color. fitSystemWindow true keeps the content below the bar
     * (it undoes setTransparent's drawing behind it).
     */
    public static void setColor(Activity activity, int color, boolean fitSystemWindow) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (fitSystemWindow) {
            View decor = window.getDecorView();
            // Only the fullscreen-layout bit is cleared; LAYOUT_STABLE and any light-bar bit stay
            // as they were.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Returns source wrapped under a bar of the status bar's height in the given color, for content
     * drawn behind a transparent status bar.
     */
    public static View setColor(View source, int color) {
        // The wrapper is a new view that the caller must place where source would have gone.
        // source must not already have a parent, since addView rejects a child that has one.
        LinearLayout wrapper = new LinearLayout(source.getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        View bar = new View(source.getContext());
        bar.setBackgroundColor(color);
        // The bar takes the device's status bar height from BarUtils, so it fills exactly the
        // space a transparent bar leaves over the content.
        wrapper.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight()));
        wrapper.addView(source, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return wrapper;
    }
}
