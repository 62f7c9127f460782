/*
 * A TextView that restyles part of its own text with a color, size and typeface span, and can also
 * format its text, tint compound icons, draw strike or underline, apply a vertical gradient, add a
 * clickable link and auto-size. The constructor reads XML attributes into the fields, then
 * initStyle turns whichever target is set (a fixed prefix, a format template, a substring or an
 * index pair) into a call to one of the setStyle overloads. Every setStyle path ends in the
 * index-based overload, which builds the span. Text setters such as setFormatText, setFixText and
 * setText2 rerun initStyle, so the stored target is styled again on new text.
 */
package com.telvito.qyyz.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.gdw.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.util.CommonUtils;

public class StyleTextView extends AppCompatTextView {

    /**
     * Substring to highlight. Either set directly by setStyle(String, ...) or derived in initStyle
     * by removing stvFixText from the text.
     */
    private String changeStr;
    /**
     * Substrings to highlight one by one, taken from the format template's fill values or pulled
     * back out of the current text.
     */
    private ArrayList<String> changeStrList;
    /**
     * Each bound may be an Integer index or a String to search for; the index-based setStyle
     * handles four combinations of the two.
     */
    private Object startIndex, endIndex;
    private int startOffset = 0;
    private int endOffset = 0;
    /**
     * Either an Integer color or a hex String with or without a leading '#'. Null or Integer 0
     * means "use the current text color".
     */
    private Object changeColor;
    private int stvChangeColor;
    /**
     * When the XML gives a color state list, it replaces the single changeColor in every span the
     * index-based setStyle builds.
     */
    private ColorStateList stvChangeColorSelector;
    /**
     * Stored in sp, not px. The constructor converts the XML dimension with px2sp, and setStyle
     * converts it back with sp2px.
     */
    private int stvChangeSize;
    private int stvChangeTypeface;//0：正常，1：粗体，2：斜体，3：粗斜体
    private String stvFixText;
    private String stvFixTextFormat;
    private String stvFixTextFormatFill;
    private String stvTextFormat;
    /**
     * The three auto-size values are raw pixel sizes from XML. autoSizeConfig passes them with
     * COMPLEX_UNIT_PX.
     */
    private int stvAutoSizeMin;
    private int stvAutoSizeMax;
    private int stvAutoSizeStepGranularity;
    /**
     * Color strings read from XML. When present, onLayout parses each with Color.parseColor into a
     * top-to-bottom shader.
     */
    private CharSequence[] gradientColorArray;

    public StyleTextView(Context context) {
        this(context, null);
    }

    @SuppressLint("RestrictedApi")
    private void autoSizeConfig() {
        // Auto-size is turned on only when both a minimum and a maximum were given. A missing
        // bound leaves the normal fixed text size.
        if (stvAutoSizeMin == 0 || stvAutoSizeMax == 0) {
            return;
        }
        if (stvAutoSizeStepGranularity == 0) {
            // Default step is 2sp in pixels. For example, at scaledDensity 3 this is
            // (int)(2*3+0.5) = 6 px.
            stvAutoSizeStepGranularity = sp2px(2);
        }
        // Uniform auto-size is enabled first, then the explicit min, max and step replace the
        // default configuration.
        setAutoSizeTextTypeWithDefaults(TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        setAutoSizeTextTypeUniformWithConfiguration(stvAutoSizeMin,
                stvAutoSizeMax,
                stvAutoSizeStepGranularity, TypedValue.COMPLEX_UNIT_PX);
    }

    private void initStyle() {
        if (!TextUtils.isEmpty(stvFixText)) {
            // Everything except the fixed part is styled. For example, text "Price: 100" with
            // stvFixText "Price: " gives changeStr "100".
            changeStr = getText().toString().replace(stvFixText, "");
        }

        if (!TextUtils.isEmpty(stvFixTextFormat)) {
            // Builds a new list on each run, so values from an earlier text are dropped.
            changeStrList = new ArrayList<>();
            if (!TextUtils.isEmpty(stvFixTextFormatFill)) {
                // With fill values, the fill string is split on the literal "%s" and the pieces
                // become the format arguments. For example, format "Total %s items" with fill "3"
                // sets "Total 3 items" and marks "3".
                String[] spilts = stvFixTextFormatFill.split("%s");
                super.setText(String.format(Locale.getDefault(), stvFixTextFormat, spilts));
                for (String str : spilts) {
                    changeStrList.add(String.valueOf(str));
                }
            } else {
                // Without fill values, the template's literal pieces are swapped for a marker and
                // the text is split on it, which leaves the filled-in values. For example, text
                // "Total 3 items" with format "Total %s items" gives ["", "3"]. The empty entry is
                // later skipped by setStyle(String, ...).
                String[] spilts = stvFixTextFormat.split("%s");
                String allText = getText().toString();
                for (String split : spilts) {
                    allText = allText.replace(split, "@@#&@@");
                }
                String[] changeStrs = allText.split("@@#&@@");
                changeStrList.addAll(Arrays.asList(changeStrs));
            }
        }

        // Priority order: a list from the format template wins, then a substring, then an index
        // pair. If none is set, nothing is styled.
        if (CommonUtils.isListEmpty(changeStrList)) {
            if (!TextUtils.isEmpty(changeStr)) {
                setStyle(changeStr, changeColor, stvChangeSize, stvChangeTypeface);
            } else if (startIndex != null && endIndex != null) {
                setStyle(startIndex, endIndex, changeColor, stvChangeSize, stvChangeTypeface);
            }
        } else {
            setStyle(changeStrList, changeColor, stvChangeSize, stvChangeTypeface);
        }
    }

    private int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest sp. For example, 42 px at
        // scaledDensity 3 gives (int)(14+0.5) = 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    private int sp2px(float spValue) {
        float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // Inverse of px2sp with the same rounding. For example, 14 sp at scaledDensity 3 gives
        // (int)(42+0.5) = 42 px.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 去掉删除线
     *
     * @return text
     */
    public StyleTextView clearLine() {
        TextPaint paint = getPaint();
        // setFlags(0) replaces all paint flags, so it also clears the anti-alias flag the
        // constructor set, not only strike and underline.
        paint.setFlags(0);
        return StyleTextView.this;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient is rebuilt only when the bounds change, because it spans from y = 0 to the
        // current height.
        if (changed && gradientColorArray != null) {
            int[] colors = new int[gradientColorArray.length];
            for (int i = 0; i < gradientColorArray.length; i++) {
                colors[i] = Color.parseColor(gradientColorArray[i].toString());
            }

            // Null positions spread the colors evenly. CLAMP repeats the edge colors outside the
            // range.
            LinearGradient gradient = new LinearGradient(0, 0, 0, getHeight(), colors, null, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        }
    }

    public void setBold(boolean visible) {
        // Fake bold thickens the glyph strokes on the paint and does not change the typeface.
        getPaint().setFakeBoldText(visible);
    }

    /**
     * 设置下侧icon
     *
     * @param intrinsic 着色颜色，0表示不着色
     * @param width     单位dp
     * @param height    单位dp
     */
    public void setBottomIcon(@DrawableRes int sourceId, int width, int height, int intrinsic) {
        // Width and height arrive in dp and are converted to pixels, truncated toward zero.
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
        Drawable drawable = ContextCompat.getDrawable(getContext(), sourceId);
        if (drawable == null) {
            return;
        }
        if (intrinsic != 0) {
            // SRC_ATOP keeps the drawable's alpha shape and paints the given color over it. A
            // value of 0 leaves the drawable untinted.
            drawable.setColorFilter(intrinsic, PorterDuff.Mode.SRC_ATOP);
        }
        drawable.setBounds(0, 0, w, h);
        // setCompoundDrawables sets all four sides at once, so this clears any left, top or right
        // icon set earlier.
        setCompoundDrawables(null, null, null, drawable);
    }

    public void setColorByHex(String argb) {
        // Accepts hex with or without '#'. Only #RRGGBB (7 chars) or #AARRGGBB (9 chars) is
        // applied; other lengths are ignored.
        if (!argb.startsWith("#")) {
            argb = String.format("#%s", argb);
        }
        if (argb.length() == 7 || argb.length() == 9) {
            super.setTextColor(Color.parseColor(argb));
        }
    }

    /**
     * 设置颜色
     *
     * @param textColorId color id
     */
    public void setColorByRes(@ColorRes int textColorId) {
        super.setTextColor(ContextCompat.getColor(getContext(), textColorId));
    }

    /**
     * 设置富文本样式，根据fixText
     *
     * @param text 文本内容
     * @return t
     */
    public StyleTextView setFixText(String text) {
        // Stored before initStyle runs, because initStyle reads this field to derive changeStr
        // from the current text.
        stvFixText = text;
        initStyle();
        return StyleTextView.this;
    }

    /**
     * 使用xml中的文本格式进行格式化
     *
     * @param formatArg 格式化参数
     * @return this
     */
    public StyleTextView setFormatText(Object formatArg) {
        // An empty format makes the two-argument overload fall back to the format read from XML,
        // with formatArg as its only argument.
        setFormatText("", formatArg);
        return StyleTextView.this;
    }

    public StyleTextView setFormatText2(String format, String defaultValue, Object... formatArgs) {
        // Replaces each argument that CommonUtils.isEmpty2 flags with defaultValue, in the varargs
        // array itself. If the caller passed an array, that array is changed too.
        for (int i = 0; i < formatArgs.length; i++) {
            if (CommonUtils.isEmpty2(formatArgs[i])) {
                formatArgs[i] = defaultValue;
            }
        }
        super.setText(String.format(Locale.getDefault(), format, formatArgs));
        initStyle();
        return StyleTextView.this;
    }

    public void setHyperlink(String fixText, Object color, int typeface, HyperlinkListener listener) {
        CharSequence text = getText();
        // Returns early when the text or the link text is empty, or when the link text does not
        // occur. Only the first occurrence becomes a link.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(fixText) || !text.toString().contains(fixText)) {
            return;
        }
        int startIndex = text.toString().indexOf(fixText);
        // Exclusive end for setSpan, unlike the inclusive end used by the index-based setStyle.
        int endIndex = startIndex + fixText.length();
        if (startIndex >= 0) {
            int linkColor = 0;
            if (color instanceof Integer) {
                linkColor = (int) color;
            } else if (color instanceof String) {
                String argb = (String) color;
                if (!argb.startsWith("#")) {
                    argb = String.format("#%s", argb);
                }
                linkColor = Color.parseColor(argb);
            }
            // A color of 0, whether from an Integer 0 or an unsupported type, falls back to the
            // current text color.
            if (linkColor == 0) {
                linkColor = getCurrentTextColor();
            }
            if (linkColor != 0) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(getText());
                ColorStateList colorStateList = ColorStateList.valueOf(linkColor);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) {
                            listener.onClick(widget);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The default link underline is removed before the listener gets the
                        // paint, so the listener can add it back or change other paint fields.
                        ds.setUnderlineText(false);
                        if (listener != null) {
                            listener.updateDrawState(ds);
                        }
                    }
                };
                // The typeface argument is a style value for TextAppearanceSpan. The size is kept
                // at the view's current pixel text size.
                TextAppearanceSpan textSpan = new TextAppearanceSpan(null, typeface, (int) getTextSize(), colorStateList, null);
                ssb.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//可点击
                ssb.setSpan(textSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//特殊样式
                setText(ssb);
                // LinkMovementMethod is what sends taps to ClickableSpan.onClick. Without it the
                // link would be styled but could not be clicked.
                setMovementMethod(LinkMovementMethod.getInstance());
                // A transparent highlight stops the link area from being filled with a color while
                // pressed.
                setHighlightColor(0);
            }
        }
    }

    /**
     * 设置左侧icon
     *
     * @param intrinsic 着色颜色，0表示不着色
     * @param width     单位dp
     * @param height    单位dp
     */
    public void setLeftIcon(@DrawableRes int sourceId, int width, int height, int intrinsic) {
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
        Drawable drawable = ContextCompat.getDrawable(getContext(), sourceId);
        if (drawable == null) {
            return;
        }
        if (intrinsic != 0) {
            drawable.setColorFilter(intrinsic, PorterDuff.Mode.SRC_ATOP);
        }
        drawable.setBounds(0, 0, w, h);
        setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 竖向滚动模式下点击事件由触摸监听分发
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // Always stored so the vertical-scroll touch listener can fire it on a tap. In scroll mode
        // it is not passed to the view, because the movement method would consume the touch.
        onClickListener = l;
        if (!isVerScroll) {
            super.setOnClickListener(l);
        }
    }

    /**
     * 设置右侧icon
     *
     * @param intrinsic 着色颜色，0表示不着色
     * @param width     单位dp
     * @param height    单位dp
     */
    public void setRightIcon(@DrawableRes int sourceId, int width, int height, int intrinsic) {
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
        Drawable drawable = ContextCompat.getDrawable(getContext(), sourceId);
        if (drawable == null) {
            return;
        }
        if (intrinsic != 0) {
            drawable.setColorFilter(intrinsic, PorterDuff.Mode.SRC_ATOP);
        }
        drawable.setBounds(0, 0, w, h);
        setCompoundDrawables(null, null, drawable, null);
    }

    public void setSizeByPX(float pxSize) {
        // Unlike setTextSize(float), which uses sp, this takes the size in raw pixels.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxSize);
    }

    /**
     * 添加删除线
     *
     * @return text
     */
    public StyleTextView setStrike() {
        TextPaint paint = getPaint();
        // Replaces all paint flags, so it removes an underline and the anti-alias flag. Strike and
        // underline cannot be combined through these methods.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        return StyleTextView.this;
    }

    public StyleTextView setStyle(Object startIndex, Object endIndex, Object changeColor,
                                  int changeSize, int changeTypeface) {
        // The arguments are stored so that initStyle can restyle the same range after the text
        // changes.
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.changeColor = changeColor;
        this.stvChangeSize = changeSize;
        this.stvChangeTypeface = changeTypeface;
        // Clears the fixed prefix so the next initStyle does not recompute changeStr from it and
        // override this range.
        stvFixText = "";
        int textSizeSp = px2sp(getContext(), getTextSize());
        // Only the local parameter is replaced. The stored field keeps the caller's value, so a
        // later restyle falls back to the text color again.
        if (CommonUtils.isEmpty2(changeColor) || changeColor instanceof Integer && (int) changeColor == 0) {
            changeColor = getCurrentTextColor();
        }
        if (changeSize == 0) {
            changeSize = textSizeSp;
        }
        int start = -2;
        // -2 means "not resolved". It survives only when no combination of bound types below
        // matches, and then nothing is styled.
        int end = -2;//当等于-1表示一直到最后
        String newStr = getText().toString();
        //先判断数据是否存在（数字），再计算
        if (!TextUtils.isEmpty(newStr)) {
            // Integer pair: end is inclusive, and -1 means the last character. For example, (0,
            // -1) on "Hello" gives 0..4.
            if (startIndex instanceof Integer && endIndex instanceof Integer && (int) endIndex < getText().length()) {
                start = (int) startIndex;
                end = (int) endIndex == -1 ? newStr.length() - 1 : (int) endIndex;
            } else if (startIndex instanceof Integer && endIndex instanceof String && newStr.contains((String) endIndex)) {
                start = (int) startIndex;
                end = newStr.indexOf((String) endIndex, start);
            } else if (startIndex instanceof String && endIndex instanceof String && newStr.contains((String) startIndex) && newStr.contains((String) endIndex)) {
                start = newStr.indexOf((String) startIndex);
                end = newStr.indexOf((String) endIndex, start);
            } else if (startIndex instanceof String && endIndex instanceof Integer && newStr.contains((String) startIndex) && (int) endIndex <= getText().length()) {
                start = newStr.indexOf((String) startIndex);
                end = (int) endIndex == -1 ? newStr.length() - 1 : start + (int) endIndex - 1;
            }
            if (start == -2 || end == -2) {
                return StyleTextView.this;
            }

            int changeColorInt = 0;
            // Any type other than Integer or String leaves the color at 0, and then no span is
            // added.
            if (changeColor instanceof Integer) {
                changeColorInt = (int) changeColor;
            } else if (changeColor instanceof String) {
                String argb = (String) changeColor;
                if (!argb.startsWith("#")) {
                    argb = String.format("#%s", argb);
                }
                changeColorInt = Color.parseColor(argb);
            }
            if (changeColorInt != 0) {
                // The builder copies the current text with its spans, so repeated calls (such as
                // the list overload) add styles on top of each other.
                SpannableStringBuilder ssb = new SpannableStringBuilder(getText());
                ColorStateList colorStateList = stvChangeColorSelector;
                if (stvChangeColorSelector == null) {
                    colorStateList = ColorStateList.valueOf(changeColorInt);
                }
                TextAppearanceSpan colorSpan = new TextAppearanceSpan(null, changeTypeface, sp2px(changeSize), colorStateList, null);
                // The offsets are fields set by the offset overloads for that one call only; they
                // are reset to 0 once that call returns.
                ssb.setSpan(colorSpan, start + startOffset, end + 1 + endOffset, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                setText(ssb);
            }
        }
        return StyleTextView.this;
    }

    public StyleTextView setStyle(Object startIndex, Object endIndex, Object changeColor,
                                  int changeSize, int changeTypeface, int startOffset, int endOffset) {
        // The offsets shift both span edges. For example, endOffset -1 leaves off the last matched
        // character.
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        StyleTextView result = setStyle(startIndex, endIndex, changeColor, changeSize, changeTypeface);
        this.startOffset = 0;
        this.endOffset = 0;
        return result;
    }

    /**
     * 通过字符串相同位置进行样式显示
     *
     * @return t
     */
    public StyleTextView setStyle(String changeStr, Object changeColor,
                                  int stvChangeSize, int changeTypeface) {
        // All arguments are stored so initStyle can find the same substring again after the text
        // changes.
        this.changeStr = changeStr;
        this.changeColor = changeColor;
        this.stvChangeSize = stvChangeSize;
        this.stvChangeTypeface = changeTypeface;
        stvFixText = "";
        //计算需要标记的长度
        if (!TextUtils.isEmpty(getText()) && !TextUtils.isEmpty(changeStr)) {
            String newStr = getText().toString();
            if (newStr.contains(changeStr)) {
                // Only the first occurrence is styled. For example, "World" in "Hello World" gives
                // start 6 and inclusive end 10.
                int start = newStr.indexOf(changeStr);
                int end = start + changeStr.length() - 1;
                // The index overload also stores the Integer bounds. initStyle still uses
                // changeStr first because it is checked before the index pair.
                return setStyle(start, end, changeColor, stvChangeSize, changeTypeface);
            }
        }
        return StyleTextView.this;
    }

    public StyleTextView setStyle(String changeStr, Object changeColor,
                                  int stvChangeSize, int changeTypeface,
                                  int startOffset, int endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        StyleTextView result = setStyle(changeStr, changeColor, stvChangeSize, changeTypeface);
        this.startOffset = 0;
        this.endOffset = 0;
        return result;
    }

    public void setStyle(ArrayList<String> changeStrList, Object changeColor, int stvChangeSize, int changeTypeface) {
        // Each element goes through the substring overload, so empty elements are skipped, and
        // each styles only its own first occurrence.
        this.changeStrList = changeStrList;
        for (String change : changeStrList) {
            setStyle(change, changeColor, stvChangeSize, changeTypeface);
        }
    }

    /**
     * 优先显示第一个参数，为空时显示第二个参数
     *
     * @param fixText    优先显示的文本
     * @param formatArgs 第一个参数为空时显示的文本
     */
    public void setText2(CharSequence fixText, CharSequence formatArgs) {
        // When both are empty the text is cleared and initStyle is skipped, so any stored style
        // target is left unapplied.
        if (TextUtils.isEmpty(fixText) && TextUtils.isEmpty(formatArgs)) {
            super.setText("");
            return;
        }
        if (TextUtils.isEmpty(fixText)) {
            super.setText(formatArgs);
        } else {
            super.setText(fixText);
        }
        initStyle();
    }

    /**
     * 设置顶部icon
     *
     * @param intrinsic 着色颜色，0表示不着色
     * @param width     单位dp
     * @param height    单位dp
     */
    public void setTopIcon(@DrawableRes int sourceId, int width, int height, int intrinsic) {
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
        Drawable drawable = ContextCompat.getDrawable(getContext(), sourceId);
        if (drawable == null) {
            return;
        }
        if (intrinsic != 0) {
            drawable.setColorFilter(intrinsic, PorterDuff.Mode.SRC_ATOP);
        }
        drawable.setBounds(0, 0, w, h);
        setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 添加下划线
     *
     * @return text
     */
    public StyleTextView setUnderline() {
        TextPaint paint = getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        return StyleTextView.this;
    }

    private float downX, downY;
    private boolean isVerScroll;//解决textview在ScrollView或者RecyclerView中滚动冲突
    private View.OnClickListener onClickListener;

    @SuppressLint("ClickableViewAccessibility")
    public void setVerScroll(ScrollView scrollView, RecyclerView recyclerView) {
        // This flag changes how setOnClickListener behaves for listeners set after this call.
        isVerScroll = true;
        setVerticalScrollBarEnabled(true);
        // ScrollingMovementMethod lets the text scroll inside its own bounds when its content is
        // taller than the view.
        setMovementMethod(ScrollingMovementMethod.getInstance());
        setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    if (scrollView != null) {
                        // Stops the parent from taking over the gesture, so a vertical drag
                        // scrolls this text instead of the outer list.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                    }
                    if (recyclerView != null) {
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (scrollView != null) {
                        scrollView.requestDisallowInterceptTouchEvent(false);
                    }
                    if (recyclerView != null) {
                        recyclerView.requestDisallowInterceptTouchEvent(false);
                    }
                    // A release within 5 px of the press on both axes counts as a tap. The stored
                    // click listener runs and the event is consumed.
                    if (Math.abs(downX - event.getX()) < 5 && Math.abs(downY - event.getY()) < 5) {
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                            return true;
                        }
                    }
                    break;
            }
            // Other events are not consumed, so the movement method still receives them and
            // handles scrolling.
            return false;
        });
    }

    /**
     * Callback for setHyperlink. onClick runs on a tap of the link text, and updateDrawState runs
     * after the underline has been removed.
     */
    public interface HyperlinkListener {
        void onClick(View widget);

        void updateDrawState(TextPaint ds);
    }

    public StyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paint-level anti-aliasing. setStrike, setUnderline and clearLine later overwrite all
        // paint flags, including this one.
        getPaint().setAntiAlias(true);
        if (attrs != null) {
            // The attributes are read by their position in the StyleTextView styleable array, so
            // each number must match the order of that declaration.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StyleTextView);
            boolean strike = typedArray.getBoolean(10, false);
            boolean underline = typedArray.getBoolean(11, false);
            stvFixTextFormat = typedArray.getString(8);
            stvFixTextFormatFill = typedArray.getString(9);
            stvFixText = typedArray.getString(7);
            stvTextFormat = typedArray.getString(13);
            stvChangeColor = typedArray.getColor(3, 0);
            stvChangeColorSelector = typedArray.getColorStateList(4);
            // Converted to sp because setStyle treats the change size as sp and converts it back
            // with sp2px.
            stvChangeSize = px2sp(getContext(), typedArray.getDimensionPixelSize(5, 0));
            stvChangeTypeface = typedArray.getInt(6, 0);
            stvAutoSizeMin = typedArray.getDimensionPixelSize(1, 0);
            stvAutoSizeMax = typedArray.getDimensionPixelSize(0, 0);
            stvAutoSizeStepGranularity = typedArray.getDimensionPixelSize(2, 0);
            gradientColorArray = typedArray.getTextArray(12);
            // The TypedArray must be recycled after the last read. All values are copied into
            // fields before this call.
            typedArray.recycle();
            if (strike) {
                setStrike();
            }
            if (underline) {
                setUnderline();
            }
            // The XML color is an int that defaults to 0, and setStyle then falls back to the
            // current text color.
            changeColor = stvChangeColor;
        }

        // Runs once on the raw XML text. setFormatText below formats the text when a format is set
        // and runs initStyle again on the result.
        initStyle();

        setFormatText(getText());

        // Runs last, after the text and spans are in place.
        autoSizeConfig();
    }

    /**
     * @param stvTextFormat 要显示的文本格式
     * @param formatArgs    需要格式化的参数
     * @return this
     */
    public StyleTextView setFormatText(String stvTextFormat, Object... formatArgs) {
        // An explicit format wins over the one read from XML. When neither is set, the text is
        // left as is, but initStyle still restyles it.
        if (!TextUtils.isEmpty(stvTextFormat)) {
            super.setText(String.format(Locale.getDefault(), stvTextFormat, formatArgs));
        } else if (!TextUtils.isEmpty(this.stvTextFormat)) {
            super.setText(String.format(Locale.getDefault(), this.stvTextFormat, formatArgs));
        }
        initStyle();
        return StyleTextView.this;
    }
}
