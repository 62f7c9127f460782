/*
 * A large view for one prize. Every constructor runs initView, which inflates
 * include_opensingle_view_layout and keeps its image, rank, name, price and myStock views. setData
 * fills these views, and setButton reveals myStock.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvito.qyyz.gdw.R;

import java.math.BigDecimal;

import app.util.ImageLoader;

public class OpenBoxSingleView extends LinearLayout {
    public Context context;
    public ImageView shopImage;
    public ImageView rankIcon;
    public TextView price;
    public TextView goodsName;
    public TextView myStock;

    public OpenBoxSingleView(Context context) {
        super(context);
        initView(context);
    }

    public OpenBoxSingleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpenBoxSingleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OpenBoxSingleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        View views = LayoutInflater.from(context).inflate(R.layout.include_opensingle_view_layout, OpenBoxSingleView.this);
        shopImage = views.findViewById(R.id.shopImage);
        rankIcon = views.findViewById(R.id.rankIcon);
        goodsName = views.findViewById(R.id.goodsName);
        myStock = views.findViewById(R.id.myStock);
        price = views.findViewById(R.id.price);
    }

    /**
     * myStock is only made visible here; nothing in this class hides it again or sets a click
     * listener on it.
     */
    public void setButton(Typeface typeface) {
        myStock.setVisibility(VISIBLE);
        myStock.setTypeface(typeface);
    }

    public void setData(String image, String rankImages, String name, String prices) {
        goodsName.setText(name);
        // context must be an Activity here; the cast throws ClassCastException for any other
        // Context, such as an application context.
        ImageLoader.loadActivityImage((Activity) context,shopImage, image);
        ImageLoader.loadActivityImage((Activity) context,rankIcon, rankImages);
        // prices must be a decimal string. "25.0" shows as "25", while null or non-numeric text
        // throws.
        price.setText(new BigDecimal(prices).stripTrailingZeros().toPlainString());
    }
}
