/*
 * Wins a box for a new account, then checks that the home tab's lantern strip leads to the rank
 * list and that the win appears there. The account saves, pays and opens an order for box 1
 * through the API, so the server holds a won item before the home tab loads. Tapping the first
 * lantern row opens the rank screen, which lists masked phones alongside the goods won.
 */
package com.telvito.qyyz.ui;

import static com.telvito.qyyz.ui.home.HomeFragmentTest.click;
import static com.telvito.qyyz.ui.home.HomeFragmentTest.startHome;
import static com.telvito.qyyz.ui.home.HomeFragmentTest.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.response.RankEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.home.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiServiceWrapper;
import app.store.UserSession;

/** The rank list, opened from the home tab's lantern strip (the latest wins). */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void aWinShowsOnTheLanternAndTheLanternOpensTheRankWithIt() {
        AppDriver.server();
        String phone = AppDriver.newAccount().getPhone();
        ApiServiceWrapper api = App.getInstance().getDataManager();
        // Saves an order for box 1, with the other arguments passed as they stand.
        SecResponse order = api.saveBoxOrder("1", "1", null, "0").blockingFirst().getData();
        AppDriver.payOrder(order.getId());
        // Opening the paid box returns the won goods, which the account's rank row must name.
        OrderBoxEntity won = api.openBoxByOrderId(order.getId()).blockingFirst().getData();

        HomeFragment home = startHome();
        // The strip's first child is a RecyclerView. Both the adapter and that inner list must
        // hold rows before one can be tapped.
        AppDriver.waitUntil("the lantern strip", () -> home.lanternAdapter.getItemCount() > 0
                && ((RecyclerView) home.vpLantern.getChildAt(0)).getChildCount() > 0);
        click(((RecyclerView) home.vpLantern.getChildAt(0)).getChildAt(0));
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, startedScreen("the rank list")).setup().get();
        AppDriver.waitUntil("the rank list", () -> rank.adapter.getItemCount() > 0);
        // The header ends in TOP and the row count, so eight rows give "TOP8".
        assertEquals("每周更新 TOP" + rank.adapter.getItemCount(), rank.tvRank.getText().toString());
        RankEntity mine = null;
        for (RankEntity row : rank.adapter.getData()) {
            // Phones are masked as the first three digits, four stars, then everything from index
            // 7, so 13912345678 becomes 139****5678.
            if (row.getPhone().equals(phone.substring(0, 3) + "****" + phone.substring(7))) {
                mine = row;
            }
        }
        assertEquals(won.getGoodsName(), mine.getMhGoods().getName());
        TextView firstCustomer = rank.rvRank.getChildAt(0).findViewById(R.id.tvCustomer);
        // The first row shows the masked phone of the adapter's first item.
        assertEquals(rank.adapter.getItem(0).getPhone(), firstCustomer.getText().toString());
        // The first row also shows a rank badge.
        assertTrue(rank.rvRank.getChildAt(0).findViewById(R.id.ivRank).isShown());
    }
}
