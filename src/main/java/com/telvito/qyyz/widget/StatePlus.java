/*
 * Stacks content, a centred spinner and a full-size retry text in one FrameLayout and shows one
 * state at a time through setState. init must run before setState, which reads the views init
 * creates.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a page's content with a loading and an error state. States: 0 content, 1 loading, 3
 * error; a tap on the error view reports the current state to the listener (to reload).
 */
public class StatePlus {

    public interface OnStateControllerListener {
        void onStateController(int state);
    }

    private OnStateControllerListener listener;
    private View content;
    private ProgressBar loadingView;
    private TextView errorView;
    /**
     * Current state; any value other than 1 or 3, such as 2, shows only the content.
     */
    private int state;

    public void setOnStateControllerListener(OnStateControllerListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the wrapper to use in place of content.
     */
    public View init(View content) {
        this.content = content;
        Context context = content.getContext();
        FrameLayout root = new FrameLayout(context);
        // Added first, so the spinner and the error text draw above it.
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setText("加载失败，点击重试");
        errorView.setOnClickListener(v -> {
            if (listener != null) {
                // The error view can only be tapped while visible, which is state 3, so the
                // listener receives 3.
                listener.onStateController(state);
            }
        });
        root.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setState(0);
        return root;
    }

    public void setState(int state) {
        this.state = state;
        loadingView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the content's size in the layout while the error text
        // covers it; while loading, the content stays visible under the spinner.
        content.setVisibility(state == 3 ? View.INVISIBLE : View.VISIBLE);
    }
}
