/*
 * Shows a list of images, each inside a FrameLayout built in code around one centered ImageView,
 * and reports taps to an optional listener. setData supplies both the list and the listener and
 * rebinds everything. onBindViewHolder then loads a String as an image address, sets an Integer as
 * a drawable resource, and passes any other item type to the overridable bindItem hook.
 */
package com.telvito.qyyz.ui.adapter;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

import app.util.ImageLoader;

public class ImageAdapter2<DATA> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int itemWidth;
    public final int itemHeight;
    public final int marginLeft;
    public final int marginTop;
    public final int marginRight;
    public final int marginBottom;

    public ImageAdapter2(int itemWidth, int itemHeight, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }

    public List<DATA> dataList;
    public ItemClickListener<DATA> listener;

    private void dispatchItemClick(ImageView thumb, int position, DATA datum, View v) {
        // Taps are dropped when no listener was supplied.
        if (listener != null) {
            listener.onItemClick(thumb, position, datum);
        }
    }

    public void setData(List<DATA> dataList, ItemClickListener<DATA> listener) {
        this.dataList = dataList;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so binding never runs before setData has
        // supplied items.
        return CollectionUtils.isEmpty(dataList) ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts hold because onCreateViewHolder makes every item view a FrameLayout whose only
        // child is the ImageView.
        FrameLayout itemFrame = (FrameLayout) holder.itemView;
        ImageView thumb = (ImageView) itemFrame.getChildAt(0);
        DATA datum = dataList.get(position);
        if (datum instanceof String) {
            ImageLoader.loadContextImage(itemFrame.getContext(), thumb, (String) datum);
        } else {
            if (datum instanceof Integer) {
                thumb.setImageResource((Integer) datum);
            } else {
                bindItem(thumb, position, datum);
            }
        }
        // The lambda captures the position at bind time, so the reported position is the one from
        // the last bind of this row.
        thumb.setOnClickListener(v -> dispatchItemClick(thumb, position, datum, v));
    }

    /**
     * Empty by default; a subclass overrides it to show item types other than String and Integer.
     */
    public void bindItem(ImageView thumb, int position, DATA datum) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DisplayMetrics metrics = parent.getContext().getResources().getDisplayMetrics();
        // Sizes are given in dp and converted to pixels with rounding: 75 dp at density 2.75 gives
        // 206.25 + 0.5, truncated to 206 px. The margins below are assigned without conversion, so
        // they are in pixels.
        int width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemWidth, metrics) + 0.5f);
        int height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeight, metrics) + 0.5f);
        FrameLayout itemFrame = new FrameLayout(parent.getContext());
        ImageView thumb = new ImageView(parent.getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        lp.leftMargin = marginLeft;
        lp.topMargin = marginTop;
        lp.rightMargin = marginRight;
        lp.bottomMargin = marginBottom;
        itemFrame.addView(thumb, lp);
        return new RecyclerView.ViewHolder(itemFrame) {

        };
    }

    public interface ItemClickListener<DATA> {
        void onItemClick(ImageView thumb, int position, DATA datum);
    }
}
