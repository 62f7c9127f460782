/*
 * Shows three results in a fixed layout. Entries 0 and 1 get image, rank badge and price through
 * ImageLoader. Entry 2 is handled separately because it may be of type "4". The list needs at
 * least three entries.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.gdw.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.ImageLoader;

public class OpenBoxThreeView extends LinearLayout {

    public OpenBoxThreeView(Context context, ArrayList<OrderBoxEntity> dataList) {
        super(context);

        View views = LayoutInflater.from(context).inflate(R.layout.include_openthree_view_layout, OpenBoxThreeView.this);
        ImageView shopImage = views.findViewById(R.id.shopImage);
        ImageLoader.loadContextImage(context,shopImage,dataList.get(0).getIcon());
        ImageView prank0 = views.findViewById(R.id.prank0);
        ImageLoader.loadContextImage(context,prank0,dataList.get(0).getRankIcon());
        TextView tvPrice0 = views.findViewById(R.id.tvPrice0);
        // For example, "3.50" becomes "3.5"; a non-numeric price throws NumberFormatException.
        tvPrice0.setText(new BigDecimal(dataList.get(0).getPriceCash()).stripTrailingZeros().toPlainString());
        ImageView shopImage1 = views.findViewById(R.id.shopImage1);
        ImageLoader.loadContextImage(context,shopImage1,dataList.get(1).getIcon());
        ImageView prank1 = views.findViewById(R.id.prank1);
        ImageLoader.loadContextImage(context,prank1,dataList.get(1).getRankIcon());
        TextView tvPrice1 = views.findViewById(R.id.tvPrice1);
        tvPrice1.setText(new BigDecimal(dataList.get(1).getPriceCash()).stripTrailingZeros().toPlainString());
        ImageView shopImage2 = views.findViewById(R.id.shopImage2);
        TextView tvPrice2 = views.findViewById(R.id.tvPrice2);
        OrderBoxEntity data = dataList.get(2);
        // For type "4" the price block and badge are hidden and no price is parsed, so such an
        // entry need not carry a numeric price.
        if (data.getType().equals("4")){
            views.findViewById(R.id.layoutPrice).setVisibility(GONE);
            views.findViewById(R.id.prank2).setVisibility(View.GONE);

        }else {
            // Visibility is set in both branches, so these views end in a known state whatever the
            // layout's defaults are.
            views.findViewById(R.id.layoutPrice).setVisibility(VISIBLE);
            views.findViewById(R.id.prank2).setVisibility(VISIBLE);
            tvPrice2.setText(new BigDecimal(dataList.get(2).getPriceCash()).stripTrailingZeros().toPlainString());
            ImageLoader.loadContextImage(context,views.findViewById(R.id.prank2),dataList.get(2).getRankIcon());
        }
        // Runs after the branch in both cases: it loads the placeholder for type "4" and the icon
        // otherwise, with Glide caching off.
        Glide.with(context).load(data.getType().equals("4")?R.drawable.img_result_universal:data.getIcon()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(shopImage2);

    }
}
