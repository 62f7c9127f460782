/*
 * Supplies views for a flow layout of history entries. createView inflates one item layout per
 * entry, and bindView fills it with the entry's title, caps its width and, on click, opens that
 * entry through NavigationHelper using the stored Activity.
 */
package ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.db.HistorySql;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.utils.flow.FlowAdapter;

public class FoldAdapter extends FlowAdapter<HistorySql> {

    public Activity activity;
    public int maxWidth;

    public FoldAdapter(Activity activity, int maxWidth) {
        this.activity = activity;
        this.maxWidth = maxWidth;
    }

    /**
     * With a null root, attachToRoot is ignored and the inflated layout root is returned
     * unattached.
     */
    @Override
    public View createView(ViewGroup parent, final HistorySql item, int position) {
        //借助LayoutInflater来根据某个布局来创建View
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.table_layout, null, true);
    }

    @Override
    public void bindView(View parent, final HistorySql item, int position) {
        TextView name = parent.findViewById(R.id.name);
        name.setText(item.title);

        // The title may use maxWidth less 64 dp; for example, maxWidth 1000 px at density 3 leaves
        // 808 px.
        name.setMaxWidth(maxWidth - SizeUtils.dp2px(64.0F));

        name.setOnClickListener(new View.OnClickListener() { //添加点击事件
            @Override
            public void onClick(View v) {
                NavigationHelper.openBookForResult(activity, item.typeid, item.title);
            }
        });
    }

}
