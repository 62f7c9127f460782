/*
 * A check box that draws its own icon as a compound drawable next to the text instead of the stock
 * button. The constructor reads the icon size, the checked and unchecked drawables, an optional
 * selector, the side and the spacing from styled attributes. It then calls initUI, which strips
 * the stock button and background and shows either the selector or the drawable for the current
 * state. While no selector is set, setChecked and sendAccessibilityEventUnchecked call
 * setCheckStatus again so the icon follows the state; a selector is shown as given and stops that
 * swapping.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.telvito.qyyz.gdw.R;

public class MyCheckBox extends AppCompatCheckBox {

    /**
     * These values are matched against the direction attribute; any other value makes setDrawable
     * place no icon.
     */
    private final int DIRECTION_LEFT = 0;
    private final int DIRECTION_TOP = 1;
    private final int DIRECTION_RIGHT = 2;
    private final int DIRECTION_BOTTOM = 3;
    private final int rbWidth;
    private final int rbHeight;

    private final int drawableSpace;
    private final int direction;

    private final Drawable checkDrawable;
    private final Drawable uncheckDrawable;
    private Drawable selector;
    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCheckBox);
        // Attributes are read by position in R.styleable.MyCheckBox; without them the icon is 14dp
        // square with no spacing.
        rbWidth = a.getDimensionPixelSize(4, dip2px(getContext(), 14));
        rbHeight = a.getDimensionPixelSize(1, dip2px(getContext(), 14));
        checkDrawable = a.getDrawable(0);
        uncheckDrawable = a.getDrawable(3);
        selector = a.getDrawable(2);
        direction = a.getInt(5, 0);
        drawableSpace = a.getDimensionPixelSize(6, dip2px(getContext(), 0));
        a.recycle();
        initUI();
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 14dp at density 2.75
        // gives 38.5 + 0.5 = 39.
        return (int) (dpValue * scale + 0.5f);
    }

    private void initUI(){
        //初始化一个空Drawable防止出现预览效果
        setButtonDrawable(new ColorDrawable());
        // 设置radiobutton内容居中
        setGravity(Gravity.CENTER);
        //清除通过系统设置原生radiobutton状态
        setCompoundDrawables(null, null, null, null);
        // Clearing the placeholder set above leaves no stock check mark to draw.
        setButtonDrawable(null);
        // 设置图标和文字间距
        setCompoundDrawablePadding(drawableSpace);
        setHighlightColor(Color.TRANSPARENT);
        setBackground(null);
        if (selector != null) {
            setDrawable(selector);
        } else {
            setCheckStatus();
        }
    }

    /**
     * 设置选中和非选和状态
     */
    private void setCheckStatus() {
        if (selector != null) return;
        Drawable checkDrawable = isChecked() ? this.checkDrawable : uncheckDrawable;
        setDrawable(checkDrawable);
    }

    private void setDrawable(Drawable drawable) {
        if (drawable == null) {
            setCompoundDrawables(null, null, null, null);
            return;
        }
        //左边的图标
        if (direction == DIRECTION_LEFT) {
            // setCompoundDrawables uses the bounds as given, so without setBounds the icon would
            // have zero size and not show.
            drawable.setBounds(0, 0, rbWidth, rbHeight);
            setCompoundDrawables(drawable, null, null, null);
        }
        //上边的图标
        if (direction == DIRECTION_TOP) {
            drawable.setBounds(0, 0, rbWidth, rbHeight);
            setCompoundDrawables(null, drawable, null, null);
        }
        //右边的图标
        if (direction == DIRECTION_RIGHT) {
            drawable.setBounds(0, 0, rbWidth, rbHeight);
            setCompoundDrawables(null, null, drawable, null);
        }
        //底部的图标
        if (direction == DIRECTION_BOTTOM) {
            drawable.setBounds(0, 0, rbWidth, rbHeight);
            setCompoundDrawables(null, null, null, drawable);
        }
    }

    @Override
    public void sendAccessibilityEventUnchecked(AccessibilityEvent event) {
        // The superclass runs first, then the icon is brought back in line with the checked state.
        super.sendAccessibilityEventUnchecked(event);
        if (selector == null) {
            setCheckStatus();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // The superclass stores the new state first, so isChecked() in setCheckStatus sees it.
        super.setChecked(checked);
        if (selector == null) {
            setCheckStatus();
        }
    }

    /**
     * Passing null clears the icon, and the next setChecked shows the state drawables again.
     */
    public void setSelector(Drawable selector) {
        this.selector = selector;
        setDrawable(selector);
    }
}
