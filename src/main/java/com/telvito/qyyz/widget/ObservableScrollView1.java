/*
 * A NestedScrollView that passes every scroll change to a replaceable public listener. setListener
 * installs a listener that does nothing. setTaskListener installs one that, as y grows, darkens
 * v's background with black and raises vs's alpha, then holds both fixed from 200 px down.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView1 extends NestedScrollView {

    public OnScrollChangedListener getListener() {
        return listener;
    }

    // 定义Interface
    public interface OnScrollChangedListener {
        public void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    // 为了让外部访问 定义一个成员变量
    public OnScrollChangedListener listener;

    public ObservableScrollView1(Context context) {
        super(context);
    }

    public ObservableScrollView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //回调滚动监听
        if (listener != null) {
            // The listener runs after the superclass has handled the scroll and is skipped when
            // none is set.
            listener.onScrollChanged(l,t,oldl,oldt);
        }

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
                // Past 200 px the effect is capped: black at alpha 100 and vs fully opaque.
                if(y>=200){
                    int Color3 = Color.argb(100, 0, 0, 0);
                    v.setBackgroundColor(Color3);
                    vs.setAlpha(1);
                } else if (y >= 0) {
                    float Alpha = 1.0f;
                    // Worked case: y=150, top 0, measured height 300 gives 150/300*255 = 127, b =
                    // 63, and vs alpha 63/200 = 0.315.
                    int h = (int) (y * Alpha / (v.getTop() + v.getMeasuredHeight()) * 255);
                    int b = h / 2;
                    int Color3 = Color.argb(b, 0, 0, 0);
                    v.setBackgroundColor(Color3);
                    // Float division, so vs alpha scales with b, and b never exceeds
                    // 127 here.
                    vs.setAlpha(b/200f);
                }
            }
        };
    }
}
