package com.telvito.qyyz.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvito.qyyz.gdw.R;

/**
 * Loading/error state over a screen's content. States: 0 content, 1 loading (a spinner over the
 * content), 3 error (a page over the content; a tap on it reports the state to the listener, which
 * reloads).
 */
public class StatePlus {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 3;

    public interface OnStateControllerListener {
        void onStateController(int state);
    }

    private OnStateControllerListener listener;
    private View loadingView;
    private View errorView;
    private int state = STATE_CONTENT;

    public void setOnStateControllerListener(OnStateControllerListener listener) {
        this.listener = listener;
    }

    /**
     * Returns a frame holding content and the state views; use it in place of content.
     */
    public View init(View content) {
        Context context = content.getContext();
        FrameLayout root = new FrameLayout(context);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView error = new TextView(context);
        error.setText(R.string.text_network_error);
        error.setGravity(Gravity.CENTER);
        error.setBackgroundColor(Color.WHITE);
        error.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStateController(state);
            }
        });
        errorView = error;
        root.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setState(STATE_CONTENT);
        return root;
    }

    public void setState(int state) {
        this.state = state;
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
    }
}
