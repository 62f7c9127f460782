/*
 * Fills banner pages with a box image, a sale price split across two text views and a
 * struck-through original price, all read from a PointEntity. Glide loads the images through the
 * activity passed to the constructor, and each holder's views are found once when the page layout
 * is inflated.
 */
package com.telvito.qyyz.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvito.qyyz.entity.response.PointEntity;
import com.telvito.qyyz.gdw.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.TextFormatUtils;

public class ImageAdapter extends BannerAdapter<PointEntity, ImageAdapter.BannerViewHolder> {

    public Activity activity;

    public ImageAdapter(List<PointEntity> mDatas, Activity activity) {
        super(mDatas);
        this.activity = activity;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View viewitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_layout, parent, false);
        return new BannerViewHolder(viewitem);
    }

    @Override
    public void onBindView(BannerViewHolder holder, PointEntity data, int position, int size) {
        // Skips the memory cache and keeps only the fetched source data on disk, so each bind
        // decodes the image again.
        Glide.with(activity).load(data.getBoxIcon()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.rushImage);
        //正数价格
        String positivePrice = data.getSeckillPrice();
        if (!TextUtils.isEmpty(positivePrice)) {
            // The price is first formatted to two decimals; its integer part then goes to one view
            // and its decimal part to the other, so both views show parts of the same formatted
            // value.
            holder.positivePrice.setText(TextFormatUtils.getIntegerPart(TextFormatUtils.formatDecimal(positivePrice, 2)));
            holder.negativePrice.setText(TextFormatUtils.getDecimalPart(TextFormatUtils.formatDecimal(positivePrice, 2)));
        } else {
            // Both views are cleared when there is no price, since a recycled holder would
            // otherwise keep the text of an earlier page.
            holder.positivePrice.setText("");
            holder.negativePrice.setText("");
        }
        //划线价
        String originalPrice = data.getBoxPrice();
        if (!TextUtils.isEmpty(originalPrice)) {
            // strikeThrough builds the crossed-out text; an empty price clears the view for the
            // same recycling reason.
            holder.originalPrice.setText(TextFormatUtils.strikeThrough(originalPrice));
        } else {
            holder.originalPrice.setText("");
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView rushImage;
        public TextView positivePrice;
        public TextView negativePrice;
        public TextView originalPrice;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            rushImage = itemView.findViewById(R.id.ivRush);
            positivePrice = itemView.findViewById(R.id.tvPositive);
            negativePrice = itemView.findViewById(R.id.tvNegative);
            originalPrice = itemView.findViewById(R.id.tvOriginal);
        }
    }
}
