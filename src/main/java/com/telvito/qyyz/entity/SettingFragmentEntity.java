/*
 * Builds a flat list of menu entries, each an id, a drawable and a label. getSettingData, callable
 * on any instance, returns a new list on every call with nine fixed entries and up to two more
 * chosen by AppPreferences switches. Ids identify entries rather than positions, because the
 * optional ids 10 and 7 come last.
 */
package com.telvito.qyyz.entity;

import androidx.annotation.DrawableRes;

import com.telvito.qyyz.app.App;
import com.telvito.qyyz.gdw.R;

import java.util.ArrayList;
import java.util.List;

import app.store.AppPreferences;

public class SettingFragmentEntity {
    @DrawableRes
    private int iconRes;
    /**
     * Entry id: 0 to 6, 8 and 9 always, plus 10 and 7 when their switches are on; it is not the
     * entry's index in the list.
     */
    private int ids;
    private String settingName;

    /**
     * Leaves ids and iconRes at 0 and settingName null; still enough to call getSettingData, which
     * reads no instance fields.
     */
    public SettingFragmentEntity() {
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIds() {
        return ids;
    }

    /**
     * Labels come from App.getInstance() string resources, so the application instance must exist;
     * they are looked up on each call and not cached.
     */
    public List<SettingFragmentEntity> getSettingData() {
        List<SettingFragmentEntity> res = new ArrayList<>();
        res.add(new SettingFragmentEntity(0, R.drawable.ic_mine_address, App.getInstance().getString(R.string.text_shipping_address)));
        res.add(new SettingFragmentEntity(1, R.drawable.ic_mine_collection, App.getInstance().getString(R.string.text_collection)));
        res.add(new SettingFragmentEntity(2, R.drawable.ic_mine_service, App.getInstance().getString(R.string.text_contact_service)));
        res.add(new SettingFragmentEntity(3, R.drawable.ic_mine_complaint, App.getInstance().getString(R.string.text_feedBack)));
        res.add(new SettingFragmentEntity(4, R.drawable.ic_mine_coupon, App.getInstance().getString(R.string.text_coupon)));
        res.add(new SettingFragmentEntity(5, R.drawable.ic_mine_mycard, App.getInstance().getString(R.string.text_mycard)));
        res.add(new SettingFragmentEntity(6, R.drawable.ic_mine_notice, App.getInstance().getString(R.string.text_announcements)));
        res.add(new SettingFragmentEntity(8, R.drawable.img_mine_sliver, App.getInstance().getString(R.string.text_sliver)));
        res.add(new SettingFragmentEntity(9, R.drawable.ic_mine_group, App.getInstance().getString(R.string.text_mine_group)));
        // The switches are read on each call. Example: both on gives eleven entries ending with
        // ids 10 then 7; both off gives nine, ending with id 9.
        if(AppPreferences.isWxflSwitch())
            res.add(new SettingFragmentEntity(10, R.drawable.ic_mine_welfare, App.getInstance().getString(R.string.text_add_wechat)));
        if(AppPreferences.isSwitchWish())
            res.add(new SettingFragmentEntity(7, R.drawable.ic_mine_dream, App.getInstance().getString(R.string.text_mine_dream)));


        return res;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    /**
     * Parameters run ids, iconRes, settingName, unlike the field order, so swapping the two ints
     * still compiles but stores a drawable id as the entry id.
     */
    public SettingFragmentEntity(int ids, int iconRes, String settingName) {
        this.iconRes = iconRes;
        this.ids = ids;
        this.settingName = settingName;
    }
}
