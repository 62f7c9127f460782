/*
 * Binds privilege entries to item_welfare_privilege rows, each with an icon and a title. A
 * non-empty icon URL loads as a 35 dp square through the caching loader, and an empty one falls
 * back to a local default circle drawable, so a recycled row never shows a stale image. Titles of
 * awards the user holds are dark and others grey, and a null or empty name becomes an empty
 * string.
 */
package com.telvito.qyyz.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.WelfarePrivilegeEntity;
import com.telvito.qyyz.gdw.R;

import java.util.List;

import app.util.ImageLoader;

public class WelfarePrivilegeAdapter extends BaseQuickAdapter<WelfarePrivilegeEntity, BaseViewHolder> {
  public WelfarePrivilegeAdapter(List<WelfarePrivilegeEntity> list) {
    super(R.layout.item_welfare_privilege, list);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, WelfarePrivilegeEntity welfarePrivilegeEntity) {
    if (!TextUtils.isEmpty(welfarePrivilegeEntity.getAwardIcon())) {
      ImageLoader.loadCachedImage(getContext(), holder.getView(R.id.iwp_image), welfarePrivilegeEntity.getAwardIcon(), SizeUtils.dp2px(35), SizeUtils.dp2px(35), true);
    } else {
      holder.setImageResource(R.id.iwp_image, R.drawable.bg_default_circle_35);
    }
    if (welfarePrivilegeEntity.isMyAward()) {
      holder.setTextColor(R.id.iwp_title, Color.parseColor("#1a1a1a"));
    } else {
      holder.setTextColor(R.id.iwp_title, Color.parseColor("#999999"));
    }
    holder.setText(R.id.iwp_title, TextUtils.isEmpty(welfarePrivilegeEntity.getAwardName()) ? "" : welfarePrivilegeEntity.getAwardName());
  }
}
