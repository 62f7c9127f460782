/*
 * Fills five result tiles from the first five entries; the list needs at least five entries, or
 * get throws. The first four tiles use the entity overload of OpenBox144View.setData.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.gdw.R;

import java.util.ArrayList;

public class OpenBoxFiveView extends LinearLayout {

    public Context context;

    public OpenBoxFiveView(Context context, ArrayList<OrderBoxEntity> dataList) {
        super(context);
        View views = LayoutInflater.from(context).inflate(R.layout.include_openfive_view_layout, OpenBoxFiveView.this);
        OpenBox144View openV1 = views.findViewById(R.id.openV1);
        openV1.setData(dataList.get(0));
        OpenBox144View openV2 = views.findViewById(R.id.openV2);
        openV2.setData(dataList.get(1));
        OpenBox144View openV3 = views.findViewById(R.id.openV3);
        openV3.setData(dataList.get(2));
        OpenBox144View openV4 = views.findViewById(R.id.openV4);
        openV4.setData(dataList.get(3));
        OpenBox144View openV5 = views.findViewById(R.id.openV5);
        OrderBoxEntity data = dataList.get(4);
        // For a type "4" entry the image is passed as empty, so the last tile shows the
        // placeholder and hides its price and badge.
        openV5.setData(data.getType().equals("4")?"":data.getIcon(),data.getPriceCash(), data.getRankIcon());

    }
}
