/*
 * Adds a wish through the mine tab's wish pool and removes it again, using the MineTabTest helpers
 * to open the screen, find its dialog and check toasts. The very tall screen size leaves room for
 * every row. Real one-second sleeps separate the clicks that the screen would otherwise drop, and
 * the mine tab's state is reset after each test.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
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
public class WishActivityTest {

    /**
     * Sleeps just over one second of real time, so the screen's one-click-a-second limit passes.
     * An interrupt fails the test as an AssertionError instead of being swallowed.
     */
    static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void reset() {
        MineTabTest.reset();
    }

    @Test
    public void aWishIsAddedAndRemoved() {
        MainActivity main = MineTabTest.mine();
        MineTabTest.tile(main, main.getString(R.string.text_mine_dream));
        WishActivity wish = MineTabTest.open("the wish pool");
        RecyclerView list = wish.findViewById(R.id.list);

        wish.findViewById(R.id.enter).performClick();
        Dialog add = MineTabTest.dialog(R.id.etGoodName);
        // Confirming with no name must be refused with the name hint toast, and the dialog stays
        // open for the next try.
        add.findViewById(R.id.enter).performClick();
        MineTabTest.toastIs(wish.getString(R.string.text_input_goodname));
        ((EditText) add.findViewById(R.id.etGoodName)).setText("Robot");
        add.findViewById(R.id.enter).performClick();
        AppDriver.waitUntil("the wish in the list", () -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so that its first row view exists before its
        // title is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Robot", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        pause(); // the screen takes one click a second
        // The plus button, a tap on the row and a confirm after the next pause must leave the list
        // empty.
        wish.findViewById(R.id.tvPlus).performClick();
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        pause(); // the screen takes one click a second
        wish.findViewById(R.id.enter).performClick();
        AppDriver.waitUntil("the list empty again", () -> list.getAdapter().getItemCount() == 0);
    }
}
