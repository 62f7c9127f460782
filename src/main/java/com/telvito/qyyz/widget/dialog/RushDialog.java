/*
 * Dialog that lists gift types in a one-row grid above a vertical product list, both filled from a
 * CombinationEntity. Callers create it with getInstance, pass the data through setData and then
 * show it. initEvents builds both lists from that data, and the close area dismisses the dialog.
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

public class RushDialog extends BaseDialog {
    @BindView(R.id.rvType)
    public RecyclerView rvType;
    @BindView(R.id.rvProduct)
    public RecyclerView rvProduct;

    private CombinationEntity data;
    private TypeAdapter typeAdapter;
    private ProductAdapter productAdapter;

    /**
     * The arguments bundle stays empty, so the data given to setData is held only in a field and
     * is absent if the dialog is recreated.
     */
    public static RushDialog getInstance() {
        Bundle bundle = new Bundle();

        RushDialog rushDialog = new RushDialog();
        rushDialog.setArguments(bundle);
        return rushDialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_rush;
    }

    @Override
    public void initEvents() {
        // Without data, neither list gets an adapter.
        if (data == null) {
            return;
        }

        List<GiftEntity> parent = data.getParent();

        // The span count equals the number of types so they all share one row; for example, three
        // types give three columns. A null or empty list uses 1, since GridLayoutManager rejects a
        // span count below one.
        rvType.setLayoutManager(new GridLayoutManager(requireContext(), CollectionUtils.isEmpty(parent) ? 1 : parent.size()));
        typeAdapter = new TypeAdapter(R.layout.item_type);
        rvType.setAdapter(typeAdapter);
        typeAdapter.setNewInstance(parent);

        rvProduct.setLayoutManager(new LinearLayoutManager(requireContext()));
        productAdapter = new ProductAdapter(R.layout.item_product);
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

            }
        });
        rvProduct.setAdapter(productAdapter);
        productAdapter.setNewInstance(data.getChild());
    }

    @OnClick({R.id.layoutClose})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutClose) {
            dismiss();
        }
    }

    /**
     * Returns this so the call can be chained after getInstance; it must come before initEvents
     * reads the field.
     */
    public RushDialog setData(CombinationEntity data) {
        this.data = data;
        return this;
    }
}
