/*
 * A single prize tile that inflates item_144_layout into itself and keeps references to the image,
 * the price text, the price container and the rank badge. The setData overloads fill these views.
 * Each overload falls back to the no-argument setData when its image is empty, which shows a
 * placeholder and hides the price and badge.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.gdw.R;

import java.math.BigDecimal;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.ImageLoader;

public class OpenBox144View extends LinearLayout {
    public Context context;
    public ImageView image;
    public TextView tvPrices;
    public View layouts;
    public ImageView prank0;

    public OpenBox144View(Context context) {
        super(context);
        initView(context);
    }

    public OpenBox144View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpenBox144View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setData(OrderBoxEntity data) {
        if (TextUtils.isEmpty(data.getIcon())){
            setData();
        }else {
            ImageLoader.loadContextImage(context,image,data.getIcon());
            // The price must parse as a decimal. stripTrailingZeros plus toPlainString turns
            // "12.50" into "12.5" and "100.00" into "100" rather than "1E+2".
            tvPrices.setText(new BigDecimal(data.getPriceCash()).stripTrailingZeros().toPlainString());
            layouts.setVisibility(View.VISIBLE);
            prank0.setVisibility(View.VISIBLE);
            // Both memory and disk caching are skipped, so the badge is fetched again on every
            // call.
            Glide.with(context).load(data.getRankIcon()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(prank0);
        }
    }

    public OpenBox144View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // With this view passed as root, inflate attaches the layout's views under it and returns
        // it, so the lookups below search those children.
        View views = LayoutInflater.from(context).inflate(R.layout.item_144_layout, OpenBox144View.this);
        image = views.findViewById(R.id.iv_shop_image);
        tvPrices = views.findViewById(R.id.tvPrices);
        layouts = views.findViewById(R.id.layouts);
        prank0 = views.findViewById(R.id.prank0);
    }

    /**
     * Callers pass an empty image_url to force the placeholder; in that case price is never
     * parsed.
     */
    public void setData(String image_url, String price, String image1) {
        if (TextUtils.isEmpty(image_url)){
            setData();
        }else {
            ImageLoader.loadContextImage(context,image,image_url);
            tvPrices.setText(new BigDecimal(price).stripTrailingZeros().toPlainString());
            layouts.setVisibility(View.VISIBLE);
            Glide.with(context).load(image1).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(prank0);
            prank0.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the tile to its placeholder state. tvPrices is not cleared, so any earlier price text
     * stays inside the hidden container.
     */
    public void setData() {
        Glide.with(context).load(R.drawable.img_result_universal).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(image);
        prank0.setVisibility(View.GONE);
        layouts.setVisibility(View.GONE);
    }
}
