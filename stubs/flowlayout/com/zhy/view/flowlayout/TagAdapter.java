/*
 * Stand-in for hongyang's TagAdapter (com.zhy.view.flowlayout.TagAdapter): the tags' data, and
 * getView, which a subclass writes to make each tag's view.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data == null ? Collections.<T>emptyList() : data;
    }

    int getCount() {
        return data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
