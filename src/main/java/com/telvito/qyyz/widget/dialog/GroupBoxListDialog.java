/*
 * Shows a CombinationEntity as two lists: its parent gifts in a single grid row with one column
 * per gift, and its child items in a vertical list below. The entity travels through the arguments
 * bundle: setData writes it there and initEvents reads it back. setData must therefore run after
 * getInstance has attached the bundle, since requireArguments throws when none is set.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.entity.local.CombinationEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.ProductAdapter;
import com.telvito.qyyz.ui.adapter.TypeAdapter;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 组合盒子列表
 */
public class GroupBoxListDialog extends BaseDialog {
    /**
     * Bundle key under which the serialized CombinationEntity is stored.
     */
    private static final String DATA = "data";

    @BindView(R.id.rvType)
    public RecyclerView rvType;
    @BindView(R.id.rvProduct)
    public RecyclerView rvProduct;
    private TypeAdapter typeAdapter;
    private ProductAdapter productAdapter;
    /**
     * Must be set through setData before the dialog is shown. Otherwise initEvents returns early
     * and both lists stay empty. setData also keeps it in the arguments, so a recreated dialog
     * reads it back.
     */
    private CombinationEntity data;

    public static GroupBoxListDialog getInstance() {
        Bundle bundle = new Bundle();
        GroupBoxListDialog dialog = new GroupBoxListDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_group_box_list;
    }

    @Override
    public void initEvents() {
        // Reads the entity back from the arguments rather than relying on the field, so the value
        // saved in the arguments is the one shown after a recreation.
        data = (CombinationEntity) requireArguments().getSerializable(DATA);
        if (data == null) return;
        List<GiftEntity> parent = data.getParent();
        // The span count equals the number of parent gifts, so three gifts give three columns on
        // one row. A null or empty list falls back to 1, because a GridLayoutManager rejects a
        // span count below one.
        rvType.setLayoutManager(new GridLayoutManager(requireContext(), CollectionUtils.isEmpty(parent) ? 1 : parent.size()));
        typeAdapter = new TypeAdapter(R.layout.item_type);
        rvType.setAdapter(typeAdapter);
        typeAdapter.setNewInstance(parent);

        rvProduct.setLayoutManager(new LinearLayoutManager(requireContext()));
        productAdapter = new ProductAdapter(R.layout.item_product);
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        rvProduct.setAdapter(productAdapter);
        productAdapter.setNewInstance(data.getChild());
    }

    public GroupBoxListDialog setData(CombinationEntity data) {
        this.data = data;
        // requireArguments throws when no bundle is attached; getInstance attaches one.
        requireArguments().putSerializable(DATA, data);
        return this;
    }

    @OnClick(R.id.layoutClose)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutClose:
                dismiss();
                break;
        }
    }
}
