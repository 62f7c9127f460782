/*
 * Builds an icon-plus-text row or column in code from XML attributes: a TextView and an
 * ImageFilterView. The attributes set the icon's side, size, corner rounding and spacing. Text can
 * pass through an optional format pattern, both at creation and in setTextFormat. The translation
 * setters store a maximum range and a centre offset, which setTranslation combines with fractions
 * after layout to jump the view to a new translation.
 */
package com.telvito.qyyz.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;

import com.telvito.qyyz.gdw.R;

public class IconTextView extends LinearLayout {

    private int iconSize;
    private int iconCorner;
    private boolean iconIsCircle;
    private Drawable iconDrawable;
    private int iconDirection;

    private String text;
    private String textFormat;
    private int textSize;
    private int textColor;
    private Drawable textBackground;
    private int textPadLeft;
    private int textPadRight;
    private int textPadTop;
    private int textPadBottom;

    private int drawablePad;
    private TextView tv;
    private ImageFilterView ifvIcon;

    private int maxTranslationX;
    private int maxTranslationY;
    private int offsetX;
    private int offsetY;


    public IconTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initUI();
    }

    /**
     * Attributes are read by raw index into the styleable array, so each index must match the
     * attribute order of R.styleable.IconTextView. With null attrs every field keeps its Java
     * default, so text size, colour and icon size are all 0.
     */
    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            int defaultTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    getResources().getDisplayMetrics());
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);
            // -2 equals LayoutParams.WRAP_CONTENT, and a corner of -1 means no rounding; direction
            // defaults to 0, LEFT.
            iconSize = ta.getDimensionPixelSize(5, -2);
            iconCorner = ta.getDimensionPixelSize(1, -1);
            iconIsCircle = ta.getBoolean(4, false);
            iconDrawable = ta.getDrawable(3);
            iconDirection = ta.getInt(2, 0);

            text = ta.getString(6);
            textFormat = ta.getString(9);
            textSize = ta.getDimensionPixelSize(14, defaultTextSize);
            textColor = ta.getColor(8, Color.parseColor("#333333"));
            textBackground = ta.getDrawable(7);
            textPadLeft = ta.getDimensionPixelSize(11, 0);
            textPadRight = ta.getDimensionPixelSize(12, 0);
            textPadTop = ta.getDimensionPixelSize(13, 0);
            textPadBottom = ta.getDimensionPixelSize(10, 0);
            drawablePad = ta.getDimensionPixelSize(0, 0);

            ta.recycle();
        }
    }

    private void initUI() {
        tv = new TextView(getContext());
        // With pattern "%s km" and text "5" this shows "5 km"; a null text is formatted as "null".
        tv.setText(textFormat != null ? String.format(textFormat, text) : text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setTextColor(textColor);
        tv.setPadding(textPadLeft, textPadTop, textPadRight, textPadBottom);
        if (textBackground != null) {
            tv.setBackground(textBackground);
        }
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        //创建ifvIcon
        ifvIcon = new ImageFilterView(getContext());
        ifvIcon.setAdjustViewBounds(true);
        ifvIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ifvIcon.setImageDrawable(iconDrawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setRound takes a corner radius in pixels; the circle flag then sets the round
            // percent to 1, a full circle.
            if (iconCorner != -1) {
                ifvIcon.setRound(iconCorner);
            }
            if (iconIsCircle) {
                ifvIcon.setRoundPercent(1f);
            }
        }
        LayoutParams ivLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // LEFT and RIGHT (0 and 1) give a horizontal row; TOP, BOTTOM or any larger value give a
        // vertical column.
        if (iconDirection <= IconDirection.RIGHT) {// HORIZONTAL
            setOrientation(HORIZONTAL);
        } else {// VERTICAL
            setOrientation(VERTICAL);
        }
        // The spacing margin goes on the icon side that faces the text, so a top icon gets a
        // bottom margin.
        if (getOrientation() == VERTICAL) {
            if (iconDirection == IconDirection.TOP) {
                ivLayoutParams.bottomMargin = drawablePad;
            } else {
                ivLayoutParams.topMargin = drawablePad;
            }
        } else {
            if (iconDirection == IconDirection.LEFT) {
                ivLayoutParams.rightMargin = drawablePad;
            } else {
                ivLayoutParams.leftMargin = drawablePad;
            }
        }
        ivLayoutParams.width = ivLayoutParams.height = iconSize;
        // Index 0 places the icon before the text; otherwise it is appended after.
        if (iconDirection == IconDirection.LEFT || iconDirection == IconDirection.TOP) {
            addView(ifvIcon, 0, ivLayoutParams);
        } else {
            addView(ifvIcon, ivLayoutParams);
        }
    }

    /**
     * Bypasses textFormat; String.valueOf turns null into "null".
     */
    public void setText(Object text) {
        tv.setText(String.valueOf(text));
    }

    public void setTextColor(int color) {
        tv.setTextColor(color);
    }

    public void setTextColorRes(int res) {
        int color = ContextCompat.getColor(getContext(), res);
        tv.setTextColor(color);
    }

    /**
     * 格式化文字
     */
    public void setTextFormat(Object object) {
        // The argument type must suit the pattern: "%d" with a String throws
        // IllegalFormatConversionException.
        tv.setText(textFormat != null ? String.format(textFormat, object) : String.valueOf(object));
    }

    //最大偏移（offset不计算在内）
    public void setTranslationMax(int xMax, int yMax) {
        this.maxTranslationX = xMax;
        this.maxTranslationY = yMax;
    }

    //中轴偏移（最大偏移的值都为0时，正方向为+号，负方向为-号）
    public void setTranslationOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    //偏移比例
    public void setTranslation(@FloatRange(from = -1.0, to = 1.0) float xFraction,
                               @FloatRange(from = -1.0, to = 1.0) float yFraction) {
        // Posting defers the work until after layout, so getWidth() and getHeight() hold real
        // sizes when the -1 offsets are resolved.
        post(() -> {
            if (offsetX == -1) {//-1: 偏移自身宽度的-50%
                // The resolved value replaces -1, so later calls reuse it: width 200 gives -100.
                offsetX = -(int) (getWidth() * 0.5f);
            }
            if (offsetY == -1) {//-1: 偏移自身高度的-50%
                offsetY = -(int) (getHeight() * 0.5f);
            }
            // With offsetX -100, maxTranslationX 50 and xFraction 0.5, x = -100 + 25 = -75.
            float x = offsetX + maxTranslationX * xFraction;
            float y = offsetY + maxTranslationY * yFraction;
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, View.TRANSLATION_X,
                    new float[]{0, x});
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y,
                    new float[]{0, y});
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorX, animatorY);
            // A zero duration jumps straight to the target; each call animates from 0 to the new
            // value.
            animatorSet.setDuration(0);
            animatorSet.start();
        });
    }

    /**
     * Values of the direction attribute read in initAttrs.
     */
    public @interface IconDirection {
        int LEFT = 0;
        int RIGHT = 1;
        int TOP = 2;
        int BOTTOM = 3;
    }

}
