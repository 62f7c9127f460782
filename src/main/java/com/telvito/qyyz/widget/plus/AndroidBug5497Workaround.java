/*
 * Keeps the activity's content child sized to the visible window while the soft keyboard is open.
 * The constructor hooks a global-layout listener on the first child of android.R.id.content and
 * keeps that child's FrameLayout.LayoutParams. On each layout pass, if the visible bottom has
 * moved, the cached height is rewritten and a new layout is requested. assistActivity has to run
 * after the content view is set, because with no child getChildAt(0) returns null and the
 * constructor throws.
 */
package com.telvito.qyyz.widget.plus;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 使用方法: AndroidBug5497Workaround.assistActivity(this);
 */
//调整布局不被键盘挡住
class AndroidBug5497Workaround {

    private final View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always sets a height.
     */
    private int usableHeightPrevious;
    private final FrameLayout.LayoutParams frameLayoutParams;


    private AndroidBug5497Workaround(Activity activity) {
        // 找到activity的contentview
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // 监听contentview的布局改变
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The same params object is changed later, so requestLayout alone applies the new height
        // without calling setLayoutParams.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    /**
     * 计算contentview的可用高度(可见区域的底边)
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // This returns the bottom edge, not the height, so the area above the visible frame, such
        // as the status bar, is included.
        return r.bottom;
    }

    /**
     * Example: root height 2000 with visible bottom 1200 gives a difference of 800, which is more
     * than 500, so the height becomes 1200; a visible bottom of 1950 gives 50, so the height is
     * set back to 2000.
     */
    private void possiblyResizeChildOfContent() {
        // 取出它的大小
        int usableHeightNow = computeUsableHeight();
        // 与缓存比较
        if (usableHeightNow != usableHeightPrevious) {
            // 重新设置layoutParams
            // 获取顶层布局的高度
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            // 顶部布局的高度 - 当前contentview的高度
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // 如果高度差 > 一定的区域
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘显示出来了，就把高度差给当前contentview
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // 记录当前
            usableHeightPrevious = usableHeightNow;
        }
    }
}
