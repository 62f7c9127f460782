/*
 * Shows any number of entries in a two-column RecyclerView grid, with MoreAdapter binding each
 * entry to one item_more_gsoods_layout row.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.gdw.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class OpenBoxMoreView extends LinearLayout {

    public Context context;

    public OpenBoxMoreView(Context context, ArrayList<OrderBoxEntity> dataList) {
        super(context);
        View views = LayoutInflater.from(context).inflate(R.layout.include_openmore_view_layout, OpenBoxMoreView.this);
        RecyclerView list = views.findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.setAdapter(new MoreAdapter(context, dataList));
    }

    /**
     * BaseQuickAdapter inflates item_more_gsoods_layout for each row and calls convert to fill it
     * from one entry.
     */
    public class MoreAdapter extends BaseQuickAdapter<OrderBoxEntity, BaseViewHolder> {
        public Context ctx;

        public MoreAdapter(Context context, ArrayList<OrderBoxEntity> dataList) {
            super(R.layout.item_more_gsoods_layout, dataList);
            this.ctx = context;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, OrderBoxEntity dataBean) {
            // Type "4" entries show the placeholder drawable instead of an icon; as with the other
            // tiles, Glide caching is off.
            Glide.with(ctx).load(dataBean.getType().equals("4")?R.drawable.img_result_universal:dataBean.getIcon()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) holder.getView(R.id.shops));
            // The price block is hidden for type "4" and shown again otherwise. This matters
            // because recycled rows keep the visibility left by their previous entry.
            if (dataBean.getType().equals("4")) {
                holder.getView(R.id.pricerLayout).setVisibility(GONE);
            } else {
                holder.getView(R.id.pricerLayout).setVisibility(VISIBLE);
                TextView view = holder.getView(R.id.tvPrice0);
                // Formats the decimal, so "8.00" becomes "8".
                view.setText(new BigDecimal(dataBean.getPriceCash()).stripTrailingZeros().toPlainString());
            }
        }
    }
}
