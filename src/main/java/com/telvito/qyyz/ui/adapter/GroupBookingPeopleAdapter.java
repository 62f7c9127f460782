/*
 * Binds the member avatars of a group booking, where a null item stands for an invite button
 * instead of a member. Each member row shows an avatar, a name, a leader frame when isLeader is
 * "1" and, depending on showAward, a lucky frame when isGetAward is "1". selectedState sets the
 * activated state of the leader frame on every bind. setShowAward rebinds all rows, while
 * setSelectedMode only affects rows bound after it.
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
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import app.util.ImageLoader;

public class GroupBookingPeopleAdapter extends BaseQuickAdapter<GroupBookingDetailEntity.ListBean, GroupBookingPeopleAdapter.PeopleViewHolder> {
    public boolean selectedState;//选中状态
    /**
     * While true, the lucky frame stays hidden for every member; when false, it follows each
     * member's award value.
     */
    public boolean showAward = true;

    public GroupBookingPeopleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull PeopleViewHolder helper, GroupBookingDetailEntity.ListBean item) {
        // Set before the null check, so invite rows also get the current activated state.
        helper.getTeamHeadFrame().setActivated(selectedState);
        //item为null则表示是邀请按钮
        if (item == null) {
            // The invite row clears the name and both frames, since the holder may have shown a
            // member before.
            helper.getHeadImage().setImageResource(R.drawable.icon_group_booking_invite);
            helper.getJoinUserName().setText("");
            helper.getTeamHeadFrame().setVisibility(View.GONE);
            helper.getLuckyFrame().setVisibility(View.GONE);
            return;
        }
        //头像
        if (!TextUtils.isEmpty(item.getHeaderUrl())) {
            ImageLoader.loadPlaceholderImage(getContext(), helper.getHeadImage(), item.getHeaderUrl());
        } else {
            helper.getHeadImage().setImageResource(R.drawable.ic_logo);
        }
        //用户名称
        helper.getJoinUserName().setText(TextUtils.isEmpty(item.getUserLoginName()) ? " " : item.getUserLoginName());
        //是否是队长
        helper.getTeamHeadFrame().setVisibility("1".equals(item.getIsLeader()) ? View.VISIBLE : View.GONE);
        //是否中奖
        if (!showAward) {
            helper.getLuckyFrame().setVisibility("1".equals(item.getIsGetAward()) ? View.VISIBLE : View.GONE);
        } else {
            helper.getLuckyFrame().setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setShowAward(boolean showAward) {
        this.showAward = showAward;
        notifyDataSetChanged();
    }

    public void setSelectedMode(boolean selectedState) {
        // No notify call is made here, so the new value only appears on rows bound later, for
        // instance after setShowAward or a data change.
        this.selectedState = selectedState;
    }

    @Override
    public void setNewInstance(@Nullable List<GroupBookingDetailEntity.ListBean> list) {
        super.setNewInstance(list);
    }

    /**
     * Caches the four views each row needs, found once when the holder is created.
     */
    public class PeopleViewHolder extends BaseViewHolder {
        public ShapeableImageView headImage;
        public ConstraintLayout teamHeadFrame;
        public ImageView luckyFrame;
        public TextView joinUserName;

        public PeopleViewHolder(@NonNull View itemView) {
            super(itemView);
            //初始化view
            headImage = itemView.findViewById(R.id.siv_head_portrait);
            teamHeadFrame = itemView.findViewById(R.id.cly_team_head_frame);
            luckyFrame = itemView.findViewById(R.id.iv_lucky_player_frame);
            joinUserName = itemView.findViewById(R.id.tv_join_user_name);
        }

        public ShapeableImageView getHeadImage() {
            return headImage;
        }

        public TextView getJoinUserName() {
            return joinUserName;
        }

        public ImageView getLuckyFrame() {
            return luckyFrame;
        }

        public ConstraintLayout getTeamHeadFrame() {
            return teamHeadFrame;
        }
    }

}
