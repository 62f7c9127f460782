/*
 * Binds box-opening records of a group booking and limits how many of them the list reports.
 * getItemCount caps the rows at maxCount once there are more than two records, and setMaxCount
 * expands or collapses the list by comparing the count before and after the change, then sending
 * range insert or remove notifications. The lotteryFinished flag chooses between two row looks in
 * convert, and setLotteryFinished rebinds every row so the new look applies at once.
 */
package com.telvito.qyyz.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.GroupBookingDetailEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.StyleTextView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

public class GroupBookingBoxRecordAdapter extends BaseQuickAdapter<GroupBookingDetailEntity.RecordListBean, GroupBookingBoxRecordAdapter.BoxRecordViewHolder> {
    /**
     * Chooses the row look in convert: false shows goods name, price and award marks, while true
     * hides them and shows the waiting label.
     */
    public boolean lotteryFinished;//抽奖是否完毕
    /**
     * Only caps the reported row count once there are more than two records; see getItemCount.
     */
    public int maxCount = 2;//默认显示前两条

    public GroupBookingBoxRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BoxRecordViewHolder helper, GroupBookingDetailEntity.RecordListBean item) {
        //头像
        if (!TextUtils.isEmpty(item.getHeaderUrl())) {
            // An empty or null header address falls back to the app logo, so a recycled row never
            // keeps another user's avatar.
            ImageLoader.loadPlaceholderImage(getContext(), helper.getHeadImage(), item.getHeaderUrl());
        } else {
            helper.getHeadImage().setImageResource(R.drawable.ic_logo);
        }
        //用户名称
        helper.getUserName().setText(item.getUserLoginName());
        //购买时间
        helper.getBuyTime().setText(item.getOpenBoxTime());
        //商品名称
        helper.getGoodsName().setText(item.getGoodsName());
        // The price is formatted by formatPrice and placed into the "¥%s" pattern.
        helper.getGoodsPrice().setFormatText2("¥%s", "-", TextFormatUtils.formatPrice(item.getGoodsCash()));

        // Both branches set every toggled view, because holders are reused across rows and would
        // otherwise keep the previous row's state. An isGetAward of "1" counts as a win; any other
        // value, null included, does not, and the saturation passed is 1 for winners and 0 for the
        // rest.
        if (!lotteryFinished) {
            //中奖图标
            helper.getVictoryIcon().setVisibility("1".equals(item.getIsGetAward()) ? View.VISIBLE : View.GONE);
            //彩色
            CommonUtils.setSaturation(helper.getItemLayout(), "1".equals(item.getIsGetAward()) ? 1f : 0f);
            //显示项
            helper.getWaitLottery().setVisibility(View.GONE);
            helper.getGoodsName().setVisibility(View.VISIBLE);
            helper.getGoodsPrice().setVisibility(View.VISIBLE);
            helper.getLuckyFrame().setVisibility("1".equals(item.getIsGetAward()) ? View.VISIBLE : View.GONE);
        } else {
            //中奖图标
            helper.getVictoryIcon().setVisibility(View.GONE);
            // In this branch every row gets saturation 1, whatever its award value.
            CommonUtils.setSaturation(helper.getItemLayout(), 1f);
            //隐藏项
            helper.getWaitLottery().setVisibility(View.VISIBLE);
            helper.getGoodsName().setVisibility(View.GONE);
            helper.getGoodsPrice().setVisibility(View.GONE);
            helper.getLuckyFrame().setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setLotteryFinished(boolean lotteryFinished) {
        this.lotteryFinished = lotteryFinished;
        // Every row is rebound because the flag changes the look of all rows at once.
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        // The old count must be read before maxCount is set, since getItemCount depends on it. For
        // example, with 5 records and maxCount going from 2 to 10, the old count is 2 and the new
        // count is 5, so rows 2 to 4 are inserted.
        int oldCount = getItemCount();
        this.maxCount = maxCount;
        // The rows past the old count are inserted, or those past the new count removed; the
        // first two rows are always shown whatever maxCount is.
        int newCount = getItemCount();
        if (newCount > oldCount) {
            notifyItemRangeInserted(oldCount, newCount - oldCount);
        } else if (newCount < oldCount) {
            notifyItemRangeRemoved(newCount, oldCount - newCount);
        }
    }

    @Override
    public int getItemCount() {
        // With 2 or fewer records every record is shown and maxCount is ignored. Otherwise the
        // count is the smaller of the record count and maxCount, so 5 records give 3 with maxCount
        // 3 and 0 with maxCount 0.
        int itemCount = getData().size();
        if (itemCount <= 2) return itemCount;
        return Math.min(itemCount, maxCount);
    }

    @Override
    public void setNewInstance(@Nullable List<GroupBookingDetailEntity.RecordListBean> list) {
        // Only delegates to the base adapter; the rows shown afterwards still pass through the cap
        // in getItemCount.
        super.setNewInstance(list);
    }

    /**
     * Looks up the row's views once per holder, so convert reaches them through getters without
     * repeated findViewById calls.
     */
    public class BoxRecordViewHolder extends BaseViewHolder {
        public ShapeableImageView headImage;
        public TextView userName;
        public TextView buyTime;
        public TextView goodsName;
        public StyleTextView goodsPrice;
        public ImageView luckyFrame;
        public ImageView victoryIcon;
        public ConstraintLayout itemLayout;
        public TextView waitLottery;

        public BoxRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            //初始化view
            headImage = itemView.findViewById(R.id.siv_head_portrait);
            userName = itemView.findViewById(R.id.tv_user_name);
            buyTime = itemView.findViewById(R.id.tv_buy_time);
            goodsName = itemView.findViewById(R.id.tv_goods_name);
            goodsPrice = itemView.findViewById(R.id.stv_goods_price);
            luckyFrame = itemView.findViewById(R.id.iv_lucky_player_frame);
            victoryIcon = itemView.findViewById(R.id.iv_victory);
            itemLayout = itemView.findViewById(R.id.cly_item_view);
            waitLottery = itemView.findViewById(R.id.tv_wait_lottery);
        }

        public ShapeableImageView getHeadImage() {
            return headImage;
        }

        public TextView getUserName() {
            return userName;
        }

        public TextView getBuyTime() {
            return buyTime;
        }

        public TextView getGoodsName() {
            return goodsName;
        }

        public StyleTextView getGoodsPrice() {
            return goodsPrice;
        }

        public ImageView getVictoryIcon() {
            return victoryIcon;
        }

        public ConstraintLayout getItemLayout() {
            return itemLayout;
        }

        public TextView getWaitLottery() {
            return waitLottery;
        }

        public ImageView getLuckyFrame() {
            return luckyFrame;
        }
    }

}
