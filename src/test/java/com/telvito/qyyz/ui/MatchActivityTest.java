package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.setting.MineTabTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class MatchActivityTest {

    @After
    public void reset() {
        MineTabTest.reset();
    }

    @Test
    public void theAnnouncementsListShowsTheServersNotices() {
        MainActivity main = MineTabTest.mine();
        MineTabTest.tile(main, "活动公告");
        MatchActivity match = MineTabTest.open("the announcements");
        RecyclerView list = match.findViewById(R.id.rvMatch);
        AppDriver.waitUntil("the notices", () -> list.getChildCount() > 0);
        assertEquals("New boxes this week", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
