/*
 * Builds two screens straight from their classes, since no navigation reaches them. One is the
 * device page, whose list shows build values and copies a row's value to the clipboard on tap. The
 * other is a trial pay layout whose button hides and shows a view.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneStateActivityTest {

    /** Nothing adds the settings row (id 10) that opens the device page, and the router has no method for it: opened as that row does. */
    @Test
    public void theDevicePageListsTheBuildAndARowTapCopiesItsValue() {
        AppDriver.server();
        PhoneStateActivity page = Robolectric.buildActivity(PhoneStateActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rvlist);
        // Measuring and laying out by hand creates the rows, so the layout manager can return the
        // view at position 4.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Position 4 is the brand row, and the assertion ties it to Build.BRAND.
        View brand = list.getLayoutManager().findViewByPosition(4);
        assertEquals(Build.BRAND, ((TextView) brand.findViewById(R.id.subtitle)).getText().toString());
        brand.findViewById(R.id.clikc).performClick();
        // Idling the main looper runs anything the click posted before the clipboard and the toast
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Build.BRAND, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已经复制手机品牌到粘贴板", AppDriver.lastToast());
    }

    /** TextPayActivity, a layout trial that nothing starts: its button hides and shows the view. */
    @Test
    public void theTrialPayPageTogglesItsView() {
        TextPayActivity pay = Robolectric.buildActivity(TextPayActivity.class).setup().get();
        // Each tap flips the view: the first tap hides it and the second shows it again.
        pay.findViewById(R.id.open).performClick();
        assertEquals(View.GONE, pay.findViewById(R.id.v).getVisibility());
        pay.findViewById(R.id.open).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.v).getVisibility());
    }
}
