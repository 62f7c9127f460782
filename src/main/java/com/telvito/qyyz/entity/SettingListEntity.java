/*
 * Builds a grouped menu: each group has a title, a column number, a subtitle, a group id and its
 * items, and each item has an icon, a label, an id and a showRed flag. getSettingData creates the
 * groups in a fixed order and decides which optional items and groups appear from the "HOME_TAB"
 * flag in SPUtils and several AppPreferences switches. Items are an inner class, so they are built
 * from within a SettingListEntity instance.
 */
package com.telvito.qyyz.entity;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.gdw.R;

import java.util.ArrayList;
import java.util.List;

import app.store.AppPreferences;

public class SettingListEntity {
    private String title;
    private int number;
    private String subTitle;
    private int ids;
    /**
     * Public and assigned without copying, so changes made to the passed list show through
     * getData.
     */
    public ArrayList<SettingItemEntity> data;

    /**
     * Leaves data null and number and ids 0; enough to call getSettingData, which reads no
     * instance fields.
     */
    public SettingListEntity() {
    }

    public ArrayList<SettingItemEntity> getData() {
        return data;
    }

    public int getIds() {
        return ids;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Builds the grouped menu. Each group holds a title, a number, a subtitle, a group id from 0
     * to 3, and its items. Entries for "HOME_TAB" and the AppPreferences switches are read on
     * every call.
     */
    public List<SettingListEntity> getSettingData() {
        // Groups are added in the order 0, 1, 2, 3 with group 1 optional, so with "HOME_TAB" off
        // the list holds three groups and index no longer equals group id: index 1 then holds
        // group 2.
        List<SettingListEntity> res = new ArrayList<>();
        ArrayList<SettingItemEntity> orderItems = new ArrayList<>();
        // Every item built in this method starts with showRed false; only setShowRed can change it
        // later.
        orderItems.add(new SettingItemEntity(R.drawable.menu_payment, "待付款", 1, false));
        orderItems.add(new SettingItemEntity(R.drawable.menu_deliver, "待发货", 2, false));
        orderItems.add(new SettingItemEntity(R.drawable.menu_receive, "待收货", 3, false));
        res.add(new SettingListEntity("我的订单", 3, "全部订单", 0, orderItems));

        ArrayList<SettingItemEntity> welfareItems = new ArrayList<>();
        // welfareItems is filled here but only added to the result when "HOME_TAB" is true; each item
        // follows its server switch.
        if (AppPreferences.isWxflSwitch()) {
            welfareItems.add(new SettingItemEntity(R.drawable.ic_mine_welfare, App.getInstance().getString(R.string.text_add_wechat), 4, false));
        }
        if (AppPreferences.isEnableTaskCenter()) {
            welfareItems.add(new SettingItemEntity(R.drawable.ic_mine_task, "每日任务", 5, false));
        }
        if (AppPreferences.isEnableLuckyRoulette()) {
            welfareItems.add(new SettingItemEntity(R.drawable.ic_mine_roulette, "幸运大转盘", 6, false));
        }
        if (AppPreferences.isEnableChangeCoupon()) {
            welfareItems.add(new SettingItemEntity(R.drawable.ic_mine_exchange, "奇豆兑换", 7, false));
        }
        // SPUtils.getBoolean reports false for a missing key, so an unset "HOME_TAB" hides this
        // group. If all four switches are off, the group is still added with an empty item list.
        if (SPUtils.getInstance().getBoolean("HOME_TAB")) {
            // The number is 4 when the Wxfl switch is on and 3 otherwise: the columns for items 4
            // to 7.
            res.add(new SettingListEntity("天天领福利", AppPreferences.isWxflSwitch() ? 4 : 3, "", 1, welfareItems));
        }
        ArrayList<SettingItemEntity> accountItems = new ArrayList<>();

        accountItems.add(new SettingItemEntity(R.drawable.ic_mine_address, "地址管理", 8, false));
        accountItems.add(new SettingItemEntity(R.drawable.ic_mine_collection, App.getInstance().getString(R.string.text_collection), 9, false));
        // Without "HOME_TAB" the account group holds only the address and favourites items, yet the
        // number below stays 4.
        if (SPUtils.getInstance().getBoolean("HOME_TAB")) {
            // With "HOME_TAB" on, the account group holds four items, ids 8 to 11.
            accountItems.add(new SettingItemEntity(R.drawable.ic_mine_coupon, "优惠券", 10, false));
            accountItems.add(new SettingItemEntity(R.drawable.ic_mine_mycard, "我的卡包", 11, false));
        }
        res.add(new SettingListEntity("我的账户", 4, "", 2, accountItems));

        ArrayList<SettingItemEntity> moreItems = new ArrayList<>();
        // The more group uses ids 12 to 17: with "HOME_TAB" off and the wish switch off it holds
        // three items, ids 13 to 15; with both on it holds all six.
        if (SPUtils.getInstance().getBoolean("HOME_TAB")) {
            moreItems.add(new SettingItemEntity(R.drawable.ic_mine_notice, "活动公告", 12, false));
        }
        moreItems.add(new SettingItemEntity(R.drawable.ic_mine_complaint, "意见反馈", 13, false));
        moreItems.add(new SettingItemEntity(R.drawable.ic_mine_service, App.getInstance().getString(R.string.text_contact_service), 14, false));
        moreItems.add(new SettingItemEntity(R.drawable.img_mine_sliver, "商务合作", 15, false));
        if (SPUtils.getInstance().getBoolean("HOME_TAB")) {
            moreItems.add(new SettingItemEntity(R.drawable.ic_mine_dream, "我的拼团", 16, false));
        }
        if (AppPreferences.isSwitchWish())
            moreItems.add(new SettingItemEntity(R.drawable.ic_mine_group, App.getInstance().getString(R.string.text_mine_dream), 17, false));

        res.add(new SettingListEntity("更多功能", 4, "", 3, moreItems));

        return res;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setData(ArrayList<SettingItemEntity> data) {
        this.data = data;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores data as passed; number is taken as given, not derived from the size of data.
     */
    public SettingListEntity(String title, int number, String subTitle, int ids, ArrayList<SettingItemEntity> data) {
        this.title = title;
        this.number = number;
        this.subTitle = subTitle;
        this.ids = ids;
        this.data = data;
    }

    /**
     * Non-static inner class: each item keeps a reference to an enclosing SettingListEntity, so
     * code outside this class must create it as outer.new SettingItemEntity(...).
     */
    public class SettingItemEntity {
        @DrawableRes
        private int iconRes;
        private String settingName;
        private int id;
        private boolean showRed;

        public SettingItemEntity(int iconRes, String settingName, int id, boolean showRed) {
            this.iconRes = iconRes;
            this.settingName = settingName;
            this.id = id;
            this.showRed = showRed;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getId() {
            return id;
        }

        public String getSettingName() {
            return settingName;
        }

        public boolean isShowRed() {
            return showRed;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSettingName(String settingName) {
            this.settingName = settingName;
        }

        public void setShowRed(boolean showRed) {
            this.showRed = showRed;
        }

    }
}
