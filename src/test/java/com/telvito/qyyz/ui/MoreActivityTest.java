package com.telvito.qyyz.ui;

import static com.telvito.qyyz.ui.home.HomeFragmentTest.click;
import static com.telvito.qyyz.ui.home.HomeFragmentTest.startHome;
import static com.telvito.qyyz.ui.home.HomeFragmentTest.startedScreen;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.home.HomeFragment;
import com.telvito.qyyz.ui.mall.MallTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The more-boxes list, opened from the home tab's more button. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void theMoreButtonListsEveryBoxAndOneOpensItsDetail() {
        HomeFragment home = startHome();
        click(home.ivMore);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, startedScreen("the more list")).setup().get();
        AppDriver.waitUntil("the box list", () -> more.rvBox.getChildCount() > 0);
        assertEquals(more.getString(R.string.text_more), more.tvAction.getText().toString());
        assertEquals(App.getInstance().getDataManager().getBox("0").blockingFirst().getData().size(), more.adapter.getItemCount());

        View first = more.rvBox.getChildAt(0);
        MallTest.assertReadInOrder(first.findViewById(R.id.tvPrice), first.findViewById(R.id.tvHalf));

        BoxEntity second = more.adapter.getItem(1);
        click(more.rvBox.getChildAt(1));
        Intent detail = startedScreen("the box detail");
        assertEquals(CommodityActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(second.getId(), ((BoxEntity) detail.getSerializableExtra("boxData")).getId());
    }
}
