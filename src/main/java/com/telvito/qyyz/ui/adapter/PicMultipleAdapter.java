/*
 * Shows a picture grid with two row kinds, chosen by each entity's item type: type 0 uses the
 * take-photo layout and type 2 the body layout. Only type 2 rows are bound with a picture; type 0
 * rows stay as inflated. Taps on the abandon view are registered as child clicks, so the host must
 * handle them through the adapter's child click listener.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.PicMultipleEntity;
import com.telvito.qyyz.gdw.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class PicMultipleAdapter extends BaseMultiItemQuickAdapter<PicMultipleEntity, BaseViewHolder> {

    public PicMultipleAdapter(@Nullable List<PicMultipleEntity> data) {
        super(data);
        addItemType(0, R.layout.item_pic_take);
        addItemType(2, R.layout.item_pic_body);
        addChildClickViewIds(R.id.ivAbandon);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PicMultipleEntity item) {
        if (item.getItemType() == 2) {
            String picUrl = item.getPicUrl();
            // With an empty or null URL no request is made and the image view is left as it is.
            if (!TextUtils.isEmpty(picUrl)) {
                // The picture is center-cropped first and then given 10dp rounded corners. The
                // same drawable shows while loading and on failure.
                Glide.with(getContext())
                        .load(picUrl)
                        .transform(new CenterCrop(), new RoundedCorners(AutoSizeUtils.dp2px(getContext(), 10)))
                        .placeholder(R.drawable.zhanweifu_5)
                        .error(R.drawable.zhanweifu_5)
                        .into((ImageView) helper.getView(R.id.ivBody));
            }
        }
    }
}
