/*
 * A text view whose paint is set up once from styled attributes: a colour, a stroke width and a
 * mode that picks outline or filled glyphs. The colour goes to setTextColor, so text and outline
 * share it. onDraw only delegates, so all rendering comes from this paint setup.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvito.qyyz.gdw.R;

/**
 * 文字描边控件
 */
public class StrokeTextView extends AppCompatTextView {

    /**
     * 控件颜色
     */
    @ColorInt
    private int strokeColor = Color.WHITE;
    /**
     * 描边宽度
     */
    private float strokeWidth;
    /**
     * 描边模式  (STROKE.描边模式 FILL.字体填充)
     */
    @IntRange(from = 0, to = 1)
    private int strokeMode;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // Attributes are read by position in R.styleable.StrokeTextView; the defaults are white,
        // zero width and mode 0.
        strokeColor = typedArray.getColor(0, Color.WHITE);
        strokeWidth = typedArray.getDimension(2, 0);
        strokeMode = typedArray.getInt(1, 0);
        //一定要注意回收!!!
        typedArray.recycle();

        setTextColor(strokeColor);
        TextPaint paint = getPaint();
        paint.setAntiAlias(true);
        // The stroke width matters only when the style is STROKE.
        paint.setStrokeWidth(strokeWidth);
        // The mode is compared with Paint.Style ordinals, where FILL is 0 and STROKE is 1; any
        // other value leaves the paint's style unchanged.
        if (strokeMode == Paint.Style.STROKE.ordinal()) {
            paint.setStyle(Paint.Style.STROKE);
        } else if (strokeMode == Paint.Style.FILL.ordinal()) {
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
