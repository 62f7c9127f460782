/*
 * Renders each attribute key of a commodity as a header with a nested flex list of its values, and
 * reports value taps to one listener. Each row reuses its inner RecyclerView: the flexbox layout
 * manager and the NestedAdapter are created once, then rebound to the new key and values. This
 * adapter is the click listener of every nested adapter, so a tap first updates that key's
 * selected value through NestedAdapter.selectItem and then fires onParamClick.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.telvito.qyyz.gdw.R;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ParamsAdapter extends BaseQuickAdapter<CommodityEntity.GoodsAttrKeyVosDTO, BaseViewHolder>
        implements OnItemClickListener {
    public OnParamClickListener listener;

    public ParamsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CommodityEntity.GoodsAttrKeyVosDTO item) {
        helper.setText(R.id.tvHeader, item.getAttrName());
        RecyclerView recyclerView = helper.getView(R.id.rvNested);
        // A recycled row already has a layout manager, and creating one only when it is absent
        // avoids replacing it on every bind. Direction 0 and justify 0 lay the values out in a row
        // starting from the start edge.
        if (recyclerView.getLayoutManager() == null) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setJustifyContent(0);
            recyclerView.setLayoutManager(flexboxLayoutManager);
        }
        List<CommodityEntity.GoodsAttrKeyVosDTO.GoodsAttrValVosDTO> data = item.getGoodsAttrValVos();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A recycled row keeps its NestedAdapter, so it is pointed at the new key and given the
        // new values instead of being replaced. Because the key object itself is passed, the
        // selection is read from and written to that key.
        if (adapter == null) {
            adapter = new NestedAdapter(R.layout.item_nested, data, item);
            recyclerView.setAdapter(adapter);
        } else if (adapter instanceof NestedAdapter) {
            ((NestedAdapter) adapter).setAttrKey(item);
            ((NestedAdapter) adapter).setNewInstance(data);
        }
        // Registered on every bind, so both new and reused nested adapters route taps to
        // onItemClick.
        if (adapter instanceof NestedAdapter) {
            ((NestedAdapter) adapter).setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only taps from nested value lists are handled. selectItem stores the tapped value's id
        // as the key's target id and redraws that list, and only after that is the listener told,
        // if one is set.
        if (adapter instanceof NestedAdapter) {
            ((NestedAdapter) adapter).selectItem(position);
            if (listener != null) {
                listener.onParamClick();
            }
        }
    }

    public void setOnParamClickListener(OnParamClickListener listener) {
        this.listener = listener;
    }

    public interface OnParamClickListener {
        void onParamClick();
    }
}
