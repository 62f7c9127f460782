/*
 * Fills a nine-tile layout from the first nine entries in order; fewer than nine entries throws on
 * get. Tiles one to eight use the entity overload of OpenBox144View.setData, which only checks
 * whether the icon is empty.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.gdw.R;

import java.util.ArrayList;

public class OpenBoxNineView extends LinearLayout {

    public OpenBoxNineView(Context context, ArrayList<OrderBoxEntity> dataList) {
        super(context);
        View views = LayoutInflater.from(context).inflate(R.layout.include_opennine_view_layout, OpenBoxNineView.this);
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
        OrderBoxEntity data = dataList.get(8);
        // Only the ninth tile is checked for type "4". Such an entry gets an empty image, so the
        // tile falls back to the placeholder and hides its price and badge.
        openV9.setData(data.getType().equals("4")?"":data.getIcon(),data.getPriceCash(), data.getRankIcon());
    }
}
