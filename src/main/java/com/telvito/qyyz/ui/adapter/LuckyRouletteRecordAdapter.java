/*
 * Lists roulette award records, each showing an award icon, the record's creation date and the
 * award count. It uses a fixed row layout and a holder that looks its views up once.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.LuckyRouletteRecordEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

public class LuckyRouletteRecordAdapter extends BaseQuickAdapter<LuckyRouletteRecordEntity, LuckyRouletteRecordAdapter.RecordViewHolder> {

    public LuckyRouletteRecordAdapter() {
        // The layout is fixed here, so callers pass no layout id, unlike the other adapters in
        // this package.
        super(R.layout.item_lucky_roulette_record);
    }

    @Override
    public void convert(@NonNull RecordViewHolder helper, LuckyRouletteRecordEntity item) {
        //图标
        ImageLoader.loadSquareContextImage(getContext(), helper.getAwardIcon(), item.getAwardIcon(), 60);
        //中奖时间
        helper.getDrawTime().setText(item.getCreateDate());
        //中奖数量
        helper.getAwardName().setText(String.valueOf(item.getAwardCount()));
    }

    public class RecordViewHolder extends BaseViewHolder {
        public ImageView awardIcon;
        public TextView awardName;
        public TextView drawTime;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            awardIcon = itemView.findViewById(R.id.iv_award_icon);
            awardName = itemView.findViewById(R.id.tv_award_name);
            drawTime = itemView.findViewById(R.id.tv_draw_time);
        }

        public ImageView getAwardIcon() {
            return awardIcon;
        }

        public TextView getDrawTime() {
            return drawTime;
        }

        public TextView getAwardName() {
            return awardName;
        }
    }
}
