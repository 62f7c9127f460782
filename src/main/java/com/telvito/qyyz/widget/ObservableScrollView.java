/*
 * A NestedScrollView with a public, replaceable scroll listener. setListener installs a listener
 * that does nothing, and setTaskListener installs one that darkens one view's background and
 * changes another view's alpha as the vertical offset y grows. The onScrollChanged override here
 * only passes the change to NestedScrollView and does not invoke the stored listener.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {

    public OnScrollChangedListener getListener() {
        return listener;
    }

    // 定义Interface
    public interface OnScrollChangedListener {
        public void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    // 为了让外部访问 定义一个成员变量
    public OnScrollChangedListener listener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }
    /**
     * 设置一个空的滚动监听
     */
    public void setListener(View view) {
       this.listener = new OnScrollChangedListener(){
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {


            }
        };
    }

    /**
     * @param v  设置背景色的View
     * @param vs 设置透明度的View*/

    public void setTaskListener(final View v, final View vs) {
        this.listener = new OnScrollChangedListener(){
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                //with Alpha
                if (y >= 400) {
                    // From 400 px down, the background stays at a fixed alpha of 50 and vs is
                    // fully opaque.
                    int Color3 = Color.argb(50, 0, 0, 0);
                    v.setBackgroundColor(Color3);
                    vs.setAlpha(1);
                } else if (y >= 0) {
                    float Alpha = 1.0f;
                    // h is y divided by v's bottom edge, scaled to 255; e.g. y=100, top 0, height
                    // 200 gives 127, so b is 63.
                    int h = (int) (y * Alpha / (v.getTop() + v.getMeasuredHeight()) * 255);
                    int b = h / 2;
                    int Color3 = Color.argb(b, 0, 0, 0);
                    v.setBackgroundColor(Color3);
                    vs.setAlpha(b);
                }
            }
        };
    }
}
