/*
 * Fills a layout of up to eleven tiles from a list of ten or eleven entries, the sizes
 * OpenBoxAddView routes here. The first nine tiles use the entity overload of
 * OpenBox144View.setData, and the tenth uses the string overload.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.gdw.R;

import java.util.ArrayList;

public class OpenBoxTenView extends LinearLayout {

    public OpenBoxTenView(Context context, ArrayList<OrderBoxEntity> dataList) {
        super(context);
        View views = LayoutInflater.from(context).inflate(R.layout.include_openten_view_layout, OpenBoxTenView.this);
        OpenBox144View openV1 = views.findViewById(R.id.openV1);
        openV1.setData(dataList.get(0));
        OpenBox144View openV2 = views.findViewById(R.id.openV2);
        openV2.setData(dataList.get(1));
        OpenBox144View openV3 = views.findViewById(R.id.openV3);
        openV3.setData(dataList.get(2));
        OpenBox144View openV4 = views.findViewById(R.id.openV4);
        openV4.setData(dataList.get(3));
        OpenBox144View openV5 = views.findViewById(R.id.openV5);
        openV5.setData(dataList.get(4));
        OpenBox144View openV6 = views.findViewById(R.id.openV6);
        openV6.setData(dataList.get(5));
        OpenBox144View openV7 = views.findViewById(R.id.openV7);
        openV7.setData(dataList.get(6));
        OpenBox144View openV8 = views.findViewById(R.id.openV8);
        openV8.setData(dataList.get(7));
        OpenBox144View openV9 = views.findViewById(R.id.openV9);
        openV9.setData(dataList.get(8));
        OpenBox144View openV10 = views.findViewById(R.id.openV10);
        OpenBox144View openV11 = views.findViewById(R.id.openV11);
        OrderBoxEntity data = dataList.get(9);
        // If the tenth entry is of type "4", it passes an empty image, so that tile shows the
        // placeholder without price or badge.
        openV10.setData(data.getType().equals("4")?"":data.getIcon(),data.getPriceCash(), data.getRankIcon());
        // With 11 entries the eleventh tile is shown as a bare placeholder, and the eleventh
        // entry's own data is never read. With 10 entries it is set to GONE and takes no space.
        if (dataList.size() == 11) {
            openV11.setVisibility(VISIBLE);
            openV11.setData();
        } else {
            openV11.setVisibility(View.GONE);
        }
    }
}
