package com.telvito.qyyz.ui.order;

import static org.junit.Assert.assertEquals;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.NewNoteActivityTest;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void anOrderNotShippedShowsOnlyTheSummaryRow() {
        MainActivity main = NewNoteActivityTest.mainLoggedIn();
        SecResponse order = App.getInstance().getDataManager().verifySecurity("1", "1", null, "0").blockingFirst().getData();

        NavigationHelper.openLogistics(main, String.valueOf(order.getId()));
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class,
                AppDriver.started(LogisticsActivity.class)).setup().get();
        AppDriver.waitUntil("the summary row", () -> logistics.findViewById(R.id.address) != null);
        androidx.recyclerview.widget.RecyclerView list = logistics.findViewById(R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
