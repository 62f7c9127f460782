/*
 * Inflates a layout into itself, starts an endless linear rotation on one child, sizes a spacer to
 * the status bar height, and wires a back view and a button. Pressing the button shows and plays
 * an SVGA view, which is hidden again in the callback passed to star. Releasing the button calls
 * the listener only while isEnter is true. setClick and setIsEnabled both write isEnter and the
 * button's enabled state, so whichever runs last decides. Every constructor runs initView, so the
 * public view fields are set once construction returns.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.SVGAImageViewS;

public class OpenBoxView extends LinearLayout {
    public View llBack;
    public View btn;
    public ImageView countdown;
    public TextView subtitle;
    public Listener listener;

    public Listener getListener() {
        return listener;
    }

    public OpenBoxView(Context context) {
        super(context);
        initView(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.include_open_box_view_layout, this);
        View animate = contentView.findViewById(R.id.animate);
        countdown = contentView.findViewById(R.id.countdowns);
        subtitle = contentView.findViewById(R.id.subtitle);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_round_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animate.startAnimation(animation);
        SVGAImageViewS svgAwardPartClick = contentView.findViewById(R.id.svgOpenBox);
        btn = contentView.findViewById(R.id.btn);
        llBack = contentView.findViewById(R.id.llBack);
        View bar = contentView.findViewById(R.id.bar);
        ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
        // The spacer takes the status bar's height so the rest of the layout starts below the
        // status bar.
        layoutParams.height = BarUtils.getStatusBarHeight();
        bar.setLayoutParams(layoutParams);
        // The cast needs the view to be built with an Activity context; any other Context throws
        // ClassCastException on the first back tap.
        llBack.setOnClickListener(v -> {
            ((Activity) context).finish();
        });
        btn.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                svgAwardPartClick.setVisibility(VISIBLE);
                // hide the animation again once it has finished playing
                svgAwardPartClick.star(() -> {
                    svgAwardPartClick.setVisibility(GONE);
                    return null;
                });
            }
            // isEnter starts true from its field initializer, which runs before initView, so the
            // listener fires by default until setClick(false) or setIsEnabled(false) is called.
            if (event.getAction() == MotionEvent.ACTION_UP && isEnter) {
                if (listener != null) {
                    listener.onClick();
                }
            }
            // Returning false leaves the event unconsumed, so the button's own pressed and click
            // handling still runs after this listener.
            return false;
        });
    }

    public void setBackGone() {
        if (llBack != null) {
            llBack.setVisibility(GONE);
        }
    }

    /**
     * Unlike setIsEnabled, this leaves the back view's visibility as it is.
     */
    public void setClick(boolean click) {
        this.isEnter = click;
        if (btn != null) {
            btn.setEnabled(isEnter);
        }

    }

    public void setTitle(String title, Typeface font) {
        if (subtitle != null) {
            subtitle.setText(title);
            subtitle.setTypeface(font);
        }
    }

    public boolean isEnter = true;

    /**
     * res is a resource id that Glide loads into the countdown image.
     */
    public void setImage(int res) {
        if (countdown != null) {
            Glide.with(getContext()).load(res).into(countdown);
        }
    }

    /**
     * Disabling also hides the back view, and enabling shows it again.
     */
    public void setIsEnabled(boolean enabled) {
        isEnter = enabled;
        if (llBack != null) {
            llBack.setVisibility(enabled ? VISIBLE : GONE);
        }
        if (btn != null) {
            btn.setEnabled(enabled);
        }
    }

    public OpenBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpenBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OpenBoxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    public interface Listener {
        void onClick();
    }

}
