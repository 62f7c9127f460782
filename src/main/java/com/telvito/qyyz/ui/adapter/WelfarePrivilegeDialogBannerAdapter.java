/*
 * Turns a list of WelfarePrivilegeEntity items into banner pages. onCreateHolder inflates one item
 * layout per page, and the holder fills its view fields through ButterKnife. onBindView then shows
 * the entity's icon, name and explanation on those fields and colors the name by isMyAward. The
 * activity is kept only so the image loader has a context for its requests.
 */
package com.telvito.qyyz.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvito.qyyz.entity.response.WelfarePrivilegeEntity;
import com.telvito.qyyz.gdw.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.util.ImageLoader;

/**
 * 福利特权弹框--Banner适配器
 */
public class WelfarePrivilegeDialogBannerAdapter extends BannerAdapter<WelfarePrivilegeEntity, WelfarePrivilegeDialogBannerAdapter.BannerViewHolder> {
    /**
     * Passed to ImageLoader on every bind, so it has to outlive the banner's use of this adapter.
     */
    public FragmentActivity activity;

    public WelfarePrivilegeDialogBannerAdapter(FragmentActivity activity, List<WelfarePrivilegeEntity> datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView adds the holder view itself;
        // passing parent still lets the item's layout params be resolved.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welfare_privilege_dialog_banner, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, WelfarePrivilegeEntity data, int position, int size) {
        // A null or empty icon URL shows the default circle drawable instead. Holders are reused,
        // so without this branch a reused holder would keep showing the previous entity's image.
        if (!TextUtils.isEmpty(data.getAwardIcon()))
            ImageLoader.loadImageWithListenerNull(activity, holder.image, data.getAwardIcon());
        else
            holder.image.setImageResource(R.drawable.bg_default_circle_35);
        // A null or empty name becomes "", so setText always replaces whatever text a reused
        // holder was showing.
        holder.title.setText(TextUtils.isEmpty(data.getAwardName()) ? "" : data.getAwardName());
        holder.desc.setText(TextUtils.isEmpty(data.getAwardExplain()) ? "" : data.getAwardExplain());
        // Both branches set a color on purpose: a reused holder must not keep the dark color of an
        // earlier page that was the user's own award.
        if (data.isMyAward())
            holder.title.setTextColor(Color.parseColor("#1a1a1a"));
        else
            holder.title.setTextColor(Color.parseColor("#999999"));
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iwpdb_image)
        public ImageView image;
        @BindView(R.id.iwpdb_title)
        public TextView title;
        @BindView(R.id.iwpdb_desc)
        public TextView desc;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView. If an id is absent from the inflated
            // layout, this fails when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
