/*
 * Binds address rows showing the contact, phone, a default badge and the full address.
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.gdw.R;

public class ManageAdapter extends BaseQuickAdapter<ManageEntity, BaseViewHolder> {

    public ManageAdapter(int layoutResId) {
        super(layoutResId);
        // Registers the edit area for child clicks, so taps on it reach the adapter's child click
        // listener rather than the row click.
        addChildClickViewIds(R.id.layoutEdit);
    }

    @Override
    public void convert(BaseViewHolder helper, ManageEntity item) {
        helper.setText(R.id.tvName, item.getContacts());
        helper.setText(R.id.tvPhone, item.getPhone());
        // setVisible hides the badge as INVISIBLE, keeping its space, when isDefault is anything
        // but "1".
        helper.setVisible(R.id.tvDefault, "1".equals(item.getIsDefault()));
        // Province, city, area and street are joined with no separator.
        helper.setText(R.id.tvAddress, item.getProvinceName() + item.getCityName() + item.getAreaName() + item.getAddress());
    }
}
