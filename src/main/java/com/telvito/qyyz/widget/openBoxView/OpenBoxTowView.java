/*
 * Shows two results side by side from the first two entries, each with an image, a rank badge and
 * a formatted price. Only the second image checks for type "4".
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

public class OpenBoxTowView extends LinearLayout {

    public Context context;

    public OpenBoxTowView(Context context, ArrayList<OrderBoxEntity> dataList) {
        super(context);
        View views = LayoutInflater.from(context).inflate(R.layout.include_opentow_view_layout, OpenBoxTowView.this);
        ImageView shopImage = views.findViewById(R.id.shopImage);
        ImageLoader.loadContextImage(context,shopImage,dataList.get(0).getIcon());
        OrderBoxEntity data = dataList.get(1);
        // A type "4" second entry gets the placeholder image instead of its icon, loaded with
        // caching disabled.
        Glide.with(context).load(data.getType().equals("4")?R.drawable.img_result_universal:dataList.get(1).getIcon()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) views.findViewById(R.id.shopImage1));
        // The badges use Glide's default caching, unlike the second item image.
        Glide.with(context).load(dataList.get(0).getRankIcon()).into((ImageView) views.findViewById(R.id.prank0));
        Glide.with(context).load(dataList.get(1).getRankIcon()).into((ImageView) views.findViewById(R.id.prank1));
        TextView tvPrice0 = views.findViewById(R.id.tvPrice0);
        TextView tvPrice1 = views.findViewById(R.id.tvPrice1);
        tvPrice0.setText(new BigDecimal(dataList.get(0).getPriceCash()).stripTrailingZeros().toPlainString());
        // Both prices are parsed even when the second entry is of type "4", so both must be
        // decimal strings; for example, "6.00" shows as "6".
        tvPrice1.setText(new BigDecimal(dataList.get(1).getPriceCash()).stripTrailingZeros().toPlainString());

    }
}
