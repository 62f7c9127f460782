/*
 * Opens the announcements screen from the mine tab and checks that it lists the server's notices.
 * Tapping the second notice, the one meant for a popup, opens a dialog whose picture loads. Glide
 * and the popup both wait on the main looper, so the test moves the paused clock on before and
 * while polling.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class MatchActivityTest {

    @After
    public void reset() {
        MineTabTest.reset();
    }

    @Test
    public void theAnnouncementsListShowsTheServersNoticesAndAPopupOneOpens() {
        MainActivity main = MineTabTest.mine();
        MineTabTest.tile(main, "活动公告");
        MatchActivity match = MineTabTest.open("the announcements");
        RecyclerView list = match.findViewById(R.id.rvMatch);
        // The rows appear only after the notices load.
        AppDriver.waitUntil("the notices", () -> list.getChildCount() > 0);
        // The first row shows the first notice's title.
        assertEquals("New boxes this week", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // the notice shown as a popup (showNotice "2") opens it, with its picture from the server
        AppDriver.waitUntil("both notices", () -> list.getChildCount() == 2);
        // The second row is the popup notice.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the popup shows 100 ms later
        AppDriver.waitUntil("the notice popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_notice_img_small) != null);
        // The small picture view is taken from the dialog that just opened.
        ImageView picture = ShadowDialog.getLatestDialog().findViewById(R.id.iv_notice_img_small);
        AppDriver.waitUntil("the notice's picture", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // frames: Glide waits for the dialog's layout
            return picture.getDrawable() != null;
        });
    }
}
