/*
 * Lists daily activity rewards in a dialog, using its own holder type that looks up the image,
 * name, info and button views once per row. convert fills the texts and sets the claim button from
 * the item's status string. Status "0" leaves the button enabled as 查看 and "1" leaves it enabled
 * as 领取. Status "2" disables it and picks its label by scanning all data for any status "0".
 * setNewInstance only passes the list on.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.DailyActivityAwardEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.StyleTextView;

import java.util.List;

import app.util.ImageLoader;

public class DialogDailyActivityAwardAdapter extends
        BaseQuickAdapter<DailyActivityAwardEntity.ListBean, DialogDailyActivityAwardAdapter.DailyActivityAwardHolder> {


    /**
     * The layout is fixed here, so callers pass no layout id.
     */
    public DialogDailyActivityAwardAdapter() {
        super(R.layout.dialog_item_daily_activity_award);

    }

    @Override
    public void convert(@NonNull DailyActivityAwardHolder cardHolder, DailyActivityAwardEntity.ListBean cardBoxEntity) {
        ImageLoader.loadContextImage(getContext(), cardHolder.getCardImage(), cardBoxEntity.getImg());
        // Example: title Gold and count 3 give Goldx3 through %sx%s, while setFixText is handed
        // the title alone.
        cardHolder.getCardName().setFormatText("%sx%s", cardBoxEntity.getTitle(), cardBoxEntity.getCount());
        cardHolder.getCardName().setFixText(cardBoxEntity.getTitle());
        cardHolder.getCardInfo().setText(cardBoxEntity.getRemark());

        switch (cardBoxEntity.getStatus()) {
            case "0" -> {

                cardHolder.getDrawButton().setEnabled(true);
                cardHolder.getDrawButton().setText("查看");

            }
            case "1" -> {
                cardHolder.getDrawButton().setEnabled(true);
                cardHolder.getDrawButton().setText("领取");
            }
            case "2" -> {
                // Another item still in state "0" means the reward is done for today
                boolean show = false;
                // Scans the whole list on each bind of a status-2 row, so the cost grows with list
                // size.
                for (DailyActivityAwardEntity.ListBean datum : getData()) {
                    if (datum.getStatus().equals("0")) {
                        show = true;
                        break;
                    }

                }
                cardHolder.getDrawButton().setEnabled(false);
                // The \n splits 明日 and 再来 onto two lines inside the button.
                cardHolder.getDrawButton().setText(show ? "明日\n再来" : "领取");
            }
        }


    }

    @Override
    public void setNewInstance(@Nullable List<DailyActivityAwardEntity.ListBean> list) {
        super.setNewInstance(list);

    }

    public class DailyActivityAwardHolder extends BaseViewHolder {
        public ImageView cardImage;
        public StyleTextView cardName;
        public StyleTextView cardInfo;
        public Button drawButton;

        /**
         * findViewById returns null for any id missing from the inflated row, and the getters
         * below return that value as is.
         */
        public DailyActivityAwardHolder(@NonNull View itemView) {
            super(itemView);
            cardImage = itemView.findViewById(R.id.iv_card_img);
            cardName = itemView.findViewById(R.id.stv_card_name);
            cardInfo = itemView.findViewById(R.id.stv_card_info);
            drawButton = itemView.findViewById(R.id.btn_draw);
        }

        public ImageView getCardImage() {
            return cardImage;
        }

        public StyleTextView getCardName() {
            return cardName;
        }

        public StyleTextView getCardInfo() {
            return cardInfo;
        }

        public Button getDrawButton() {
            return drawButton;
        }
    }
}
