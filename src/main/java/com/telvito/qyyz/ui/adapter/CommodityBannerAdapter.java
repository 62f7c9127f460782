/*
 * Supplies pages for a youth Banner from GiftEntity goods. onCreateHolder inflates
 * item_commdity_banner for each page. The holder's constructor lets ButterKnife fill its image
 * field, and onBindView then loads each good's icon into that view.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.gdw.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CommodityBannerAdapter extends BannerAdapter<GiftEntity.GoodsVosBean, CommodityBannerAdapter.CommodityBannerHolder> {

    public CommodityBannerAdapter(List<GiftEntity.GoodsVosBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(CommodityBannerHolder holder, GiftEntity.GoodsVosBean data, int position, int size) {

        // Loads through the application context rather than the view's, as a square of 250 dp
        // converted to pixels.
        ImageLoader.loadSquareContextImage(App.getInstance(), holder.image, data.getIcon(), AutoSizeUtils.dp2px(App.getInstance(), 250));
    }

    @Override
    public CommodityBannerAdapter.CommodityBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the view to the banner's RecyclerView, which adds it
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commdity_banner, parent, false);
        return new CommodityBannerHolder(view);
    }

    public static class CommodityBannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icb_image)
        public ImageView image;

        public CommodityBannerHolder(@NonNull View view) {
            super(view);
            // Runs in the constructor so that image is set before onBindView first uses it.
            ButterKnife.bind(this, view);

        }
    }
}
