/*
 * Sets a view's width and height, plus weight or gravity where the parent layout type has them, by
 * editing the view's existing layout params. The work is posted to the view's queue, so it happens
 * after the call returns, on the UI thread.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ViewSizeUtils {


    public static void setViewSize(View view, int width, int height, int weight, int gravity) {
        // The parent is read when the runnable runs, not when setViewSize is called, so the branch
        // follows the parent the view has at that time.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Each cast relies on the params matching the parent's layout type, so a more
                // specific parent must be tested before a general one. Width and height take
                // pixels or the MATCH_PARENT and WRAP_CONTENT constants.
                if (view.getParent() instanceof LinearLayout) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    // Zero means leave the current value, so weight or gravity can't be reset to 0
                    // through this method.
                    if (weight != 0) {
                        layoutParams.weight = weight;
                    }
                    if (gravity != 0) {
                        layoutParams.gravity = gravity;
                    }
                    view.setLayoutParams(layoutParams);
                } else if (view.getParent() instanceof FrameLayout) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    if (gravity != 0) {
                        layoutParams.gravity = gravity;
                    }
                    view.setLayoutParams(layoutParams);
                } else if (view.getParent() instanceof RelativeLayout) {
                    // RelativeLayout and ConstraintLayout params get only width and height; weight
                    // and gravity are ignored.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    view.setLayoutParams(layoutParams);
                } else if (view.getParent() instanceof ConstraintLayout) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    view.setLayoutParams(layoutParams);
                } else if (view.getParent() instanceof ViewGroup) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
    }
}
