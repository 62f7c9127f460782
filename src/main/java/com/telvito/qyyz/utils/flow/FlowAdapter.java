/*
 * Supplies the items of a flow layout and creates and binds one view per item; setItems and
 * notifyDataChanged tell the single registered listener to rebuild.
 */
package com.telvito.qyyz.utils.flow;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class FlowAdapter<T> {
    public interface DataChangedListener {
        void onChanged();
    }

    public List<T> items;
    public DataChangedListener listener;

    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public abstract View createView(ViewGroup parent, T item, int position);

    public abstract void bindView(View view, T item, int position);

    public T getItem(int position) {
        // Returns null for a null list or an index outside 0..size-1 rather than throwing.
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    public void setItems(List<T> values) {
        // Keeps the caller's list itself, so later edits to that list appear only after another
        // notifyDataChanged.
        this.items = values;
        notifyDataChanged();
    }

    public void setOnDataChangedListener(DataChangedListener listener) {
        this.listener = listener;
    }
}
