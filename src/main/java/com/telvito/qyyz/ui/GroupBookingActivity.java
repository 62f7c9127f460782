/*
 * Loads a group room through the presenter, keeps the latest result in detail and redraws the
 * whole screen from it in showRoom; both load callbacks end there, and after the first load
 * onReload always asks by room code. The single action button dispatches on the same canGetAward
 * and canBuy flags that showRoom used to label it, so claiming leads to drawGroupBookingAward and
 * joining to checkCanGroupBooking, which opens the order screen. Clicks that need room data do
 * nothing while detail is still null.
 */
package com.telvito.qyyz.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.PKGroupBookingContract;
import com.telvito.qyyz.entity.DrawGroupBookingAwardEntity;
import com.telvito.qyyz.entity.response.GroupBookingDetailEntity;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.GroupBookingBoxRecordAdapter;
import com.telvito.qyyz.ui.adapter.GroupBookingPeopleAdapter;
import com.telvito.qyyz.widget.GroupBookingRuleView;

import java.util.ArrayList;
import java.util.List;

import app.presenter.GroupBookingPresenter;
import app.util.GiftDialogHelper;
import app.util.TextFormatUtils;

/**
 * A group room, opened by room code ("roomCode") or by one of its orders ("orderId"): the box, the
 * members with empty seats as invite cells, the boxes they opened, and one action, which is to
 * claim the team award when it is open to the user, else to join while a seat is free.
 */
public class GroupBookingActivity extends BaseActivity<GroupBookingPresenter> implements PKGroupBookingContract.View {

    /**
     * Null until the first load; click handlers check it, and checkCanGroupBooking relies on the
     * click that led to it having seen a loaded room.
     */
    public GroupBookingDetailEntity detail;
    public GroupBookingPeopleAdapter peopleAdapter;
    public GroupBookingBoxRecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_booking;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        ((TextView) findViewById(R.id.tvAction)).setText("拼团详情");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.stv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        RecyclerView rvPeople = findViewById(R.id.rv_join_people);
        // Five seats per row, so a ten-person team fills two rows.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5));
        peopleAdapter = new GroupBookingPeopleAdapter(R.layout.item_group_booking_people);
        // Seats come from showRoom, which pads the list with nulls; a tap on a taken seat does
        // nothing.
        peopleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An empty seat is the invite cell: it copies the room's share text.
            if (peopleAdapter.getItem(position) == null && detail != null) {
                copyText(detail.getShareCodeText());
            }
        });
        rvPeople.setAdapter(peopleAdapter);

        RecyclerView rvRecord = findViewById(R.id.rv_box_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new GroupBookingBoxRecordAdapter(R.layout.item_group_booking_box_record);
        rvRecord.setAdapter(recordAdapter);
        // Expanding shows every record by raising the adapter's cap to the full list size; the
        // footer then hides itself, and showRoom decides again on the next load whether it shows.
        findViewById(R.id.mcb_box_record_footer).setOnClickListener(v -> {
            recordAdapter.setMaxCount(recordAdapter.getData().size());
            v.setVisibility(View.GONE);
        });

        findViewById(R.id.tv_copy_team_num).setOnClickListener(v -> {
            if (detail != null) {
                copyText(detail.getGroupRoomNo());
            }
        });
        findViewById(R.id.tv_buy_join).setOnClickListener(v -> {
            if (detail == null) {
                return;
            }
            // Claiming wins over joining, matching the label order in showRoom; if neither flag is
            // "1" the button is gone and receives no clicks.
            if ("1".equals(detail.getCanGetAward())) {
                mPresenter.drawGroupBookingAward(detail.getGroupRoomNo());
            } else if ("1".equals(detail.getCanBuy())) {
                mPresenter.checkCanGroupBooking(detail.getGroupRoomNo());
            }
        });
        onReload();
    }

    @Override
    public void onReload() {
        // Once loaded, the room is reloaded by its code, whichever way it was opened.
        String roomCode = detail != null ? detail.getGroupRoomNo() : getIntent().getStringExtra("roomCode");
        // An empty or missing roomCode falls back to orderId, which is null if neither extra was
        // passed.
        if (!TextUtils.isEmpty(roomCode)) {
            mPresenter.getApiData(roomCode);
        } else {
            mPresenter.getApiDataByOrderId(getIntent().getStringExtra("orderId"));
        }
    }

    @Override
    public void loadApiData(GroupBookingDetailEntity entity) {
        showRoom(entity);
    }

    @Override
    public void loadApiDataByOrderId(GroupBookingDetailEntity entity) {
        showRoom(entity);
    }

    public void showRoom(GroupBookingDetailEntity entity) {
        detail = entity;
        Glide.with(this).load(entity.getBoxIcon()).into((ImageView) findViewById(R.id.iv_box_icon));
        ((TextView) findViewById(R.id.tv_box_name)).setText(entity.getBoxName());
        ((TextView) findViewById(R.id.stv_sell_price)).setText(
                getString(R.string.text_rmb, TextFormatUtils.formatPrice(entity.getOrderPrice())));
        ((TextView) findViewById(R.id.stv_original_price)).setText(
                getString(R.string.text_rmb, String.valueOf(entity.getBoxPrice())));
        ((TextView) findViewById(R.id.tv_team_num)).setText(entity.getGroupRoomNo());

        // Copying the members keeps the padding nulls out of the entity's own list.
        List<GroupBookingDetailEntity.ListBean> seats = new ArrayList<>();
        if (entity.getList() != null) {
            seats.addAll(entity.getList());
        }
        // The team is complete once every seat is taken; until then the opened boxes wait for the
        // draw and the free seats are invite cells (null).
        boolean full = seats.size() >= entity.getGroupUserCount();
        // Example: 3 members in a 5-person team give full false and seats of 3 members plus 2
        // nulls; 5 or more members give full true and no padding.
        while (seats.size() < entity.getGroupUserCount()) {
            seats.add(null);
        }
        // Both adapters get the same not-full flag, so they switch state together when the last
        // seat fills.
        peopleAdapter.setShowAward(!full);
        peopleAdapter.setNewInstance(seats);
        recordAdapter.setLotteryFinished(!full);
        recordAdapter.setNewInstance(entity.getRecordList());
        // Compares the server's record count with what the adapter reports after setNewInstance;
        // if the adapter shows 5 of 8 records the footer appears, and if it shows all of them the
        // footer stays hidden.
        boolean more = entity.getRecordList() != null && entity.getRecordList().size() > recordAdapter.getItemCount();
        findViewById(R.id.mcb_box_record_footer).setVisibility(more ? View.VISIBLE : View.GONE);

        GroupBookingRuleView ruleView = findViewById(R.id.gbrv_group_booking_info);
        ruleView.setIsActivityList(false);
        ruleView.setIsPkGroup("1".equals(entity.getGroupActivityType()));
        ruleView.setAward(entity.getTopAwardText());
        ruleView.setRuleImgUrl(entity.getGroupRoomRule());

        TextView action = findViewById(R.id.tv_buy_join);
        if ("1".equals(entity.getCanGetAward())) {
            action.setText("领取奖励");
            action.setVisibility(View.VISIBLE);
        } else if ("1".equals(entity.getCanBuy())) {
            action.setText("参与拼团");
            action.setVisibility(View.VISIBLE);
        } else {
            action.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the room by buying its box at the group price, unless the server said why not.
     */
    @Override
    public void checkCanGroupBooking(String msg) {
        // A non-empty message means the server refused the join; it is shown and nothing else
        // happens.
        if (!TextUtils.isEmpty(msg)) {
            toast(msg);
            return;
        }
        RushEntity rushEntity = new RushEntity();
        rushEntity.setGroupActivityId(String.valueOf(detail.getGroupActivityId()));
        rushEntity.setIsLeader("0");
        rushEntity.setRoomId(detail.getGroupRoomNo());
        rushEntity.setType(detail.getGroupActivityType());
        rushEntity.setBoxName(detail.getBoxName());
        // Formatted with the same helper as the price on screen, so the order page shows the same
        // text.
        rushEntity.setSeckillPrice(TextFormatUtils.formatPrice(detail.getOrderPrice()));
        rushEntity.setBoxIcon(detail.getBoxIcon());
        // getBoxId is a string but RushEntity takes an int; a non-numeric id throws
        // NumberFormatException here.
        rushEntity.setBoxId(Integer.parseInt(detail.getBoxId()));
        NavigationHelper.openNoteFromRush(this, rushEntity);
    }

    /**
     * Shows the award; closing it reloads the room, whose claim state has changed.
     */
    @Override
    public void drawGroupBookingAward(DrawGroupBookingAwardEntity entity, String msg) {
        // The reload runs from the dialog's close callback, so the old claim button stays until
        // the user dismisses it.
        GiftDialogHelper.showGiftLayer(this, entity.getAwardName(), entity.getAwardIcon(), v -> onReload());
    }

    public void copyText(String text) {
        // Used for both the room number and the invite text; each copy replaces the clipboard and
        // confirms with a toast.
        ClipboardUtils.copyText(text);
        toast(getString(R.string.text_clipboard));
    }
}
