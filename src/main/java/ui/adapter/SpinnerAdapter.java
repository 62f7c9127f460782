/*
 * Feeds a Spinner with one TextView per item, built fresh on every call for both the closed view
 * and the dropdown rows. Only GroupAwardListEntity items get text: the first position shows the
 * user count as is, and later positions append 人. Observer registration is left empty, so changes
 * to items are not pushed to the spinner.
 */
package ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.telvito.qyyz.entity.GroupAwardListEntity;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SpinnerAdapter extends BaseAdapter {

    public final Context context;
    public final Spinner spinner;

    public final ArrayList<?> items;

    public SpinnerAdapter(Spinner spinner, ArrayList<?> items) {
        this.context = spinner.getContext();
        this.spinner = spinner;
        this.items = items;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    /**
     * A null list and an empty list both report 0 items.
     */
    @Override
    public int getCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; an index outside a non-empty list throws from
        // ArrayList.get.
        if (items != null && items.size() > 0) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call allocates a new TextView.
        Object o = items.get(position);

        TextView textView = new TextView(context);
        // Width follows the parent's current width, which is 0 if the parent has not been laid out
        // yet.
        textView.setPadding(SizeUtils.dp2px(15), 0, 0, 0);
        textView.setWidth(parent.getWidth());
        textView.setTextColor(Color.parseColor("#1A1A1A"));

        if (o instanceof GroupAwardListEntity) {
            if (position == 0) {
                textView.setText(((GroupAwardListEntity) o).getUserCount());

            } else {
                // For example, a user count of 5 at position 2 is shown as 5人.
                textView.setText(String.format("%s人", ((GroupAwardListEntity) o).getUserCount()));
            }
        }

        return textView;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even when getCount returns 0.
        return false;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Object o = items.get(position);

        TextView textView = new TextView(context);
        // Dropdown rows get a fixed 49 dp height from AutoSizeUtils and are centred vertically,
        // with the same padding and colour as getView.
        textView.setGravity(Gravity.CENTER_VERTICAL);

        //设置自己写的布局大小
        int popHeight = AutoSizeUtils.dp2px(parent.getContext(), 49);
        //设置spinner的下拉选项
        textView.setWidth(parent.getWidth());
        textView.setHeight(popHeight);
        //设置pandding
        textView.setPadding(SizeUtils.dp2px(15), 0, 0, 0);
        //设置字体颜色
        textView.setTextColor(Color.parseColor("#1A1A1A"));

        if (o instanceof GroupAwardListEntity) {
            if (position == 0) {
                // Position 0 shows the count with no suffix, matching getView.
                textView.setText(((GroupAwardListEntity) o).getUserCount());

            } else {
                textView.setText(String.format("%s人", ((GroupAwardListEntity) o).getUserCount()));
            }
        }

        return textView;
    }
}
