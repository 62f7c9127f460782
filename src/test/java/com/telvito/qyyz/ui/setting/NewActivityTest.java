/*
 * Drives the address book end to end: from the mine tab it opens the address list and fills the
 * new-address form one field at a time, checking each validation toast on the way. It picks a
 * region in the picker dialog, saves, edits the saved entry, and finally deletes it while a second
 * edit form on the same entry stays open. The helpers find the picker's lists in the latest dialog
 * and tap save while checking the toast. MineTabTest.reset runs after each test so later tests
 * start from the same shared state.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class NewActivityTest {

    @After
    public void reset() {
        MineTabTest.reset();
    }

    /** The region picker's three lists, in order. */
    static List<ListView> lists(View v, List<ListView> out) {
        if (v instanceof ListView) {
            out.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    static List<ListView> picker() {
        return lists(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
    }

    static void save(NewActivity form, String toast) {
        // Taps save, then checks that the given text was the last toast. Every validation case
        // goes through this helper.
        form.findViewById(R.id.btnSave).performClick();
        MineTabTest.toastIs(toast);
    }

    @Test
    public void anAddressIsAddedWithTheRegionPickerThenEditedAndRemoved() {
        MainActivity main = MineTabTest.mine();
        MineTabTest.tile(main, "地址管理");
        ActivityController<ManageActivity> book = Robolectric.buildActivity(ManageActivity.class,
                AppDriver.nextStarted("the address book")).setup();
        RecyclerView list = book.get().findViewById(R.id.rvManage);

        book.get().findViewById(R.id.layoutNew).performClick();
        NewActivity form = MineTabTest.open("the new address form");
        // Each save with a field still empty must show that field's toast and leave the form open.
        // The fields are checked in order: receiver, phone, region, then detail.
        save(form, "请填写收货人");
        ((EditText) form.findViewById(R.id.etClient)).setText("Li");
        save(form, "请填写手机号码");
        ((EditText) form.findViewById(R.id.etNumber)).setText("123");
        // "123" is present but rejected, so the text_format message shows; the 11-digit number on
        // the next line passes and moves the check on to the region.
        save(form, form.getString(R.string.text_format));
        ((EditText) form.findViewById(R.id.etNumber)).setText("13912345678");
        save(form, "请选择所在地区");

        CommonUtils.lastTapTime = 0; // the app's tap throttle is static: a tap of the home popups must not drop this one
        form.findViewById(R.id.layoutLocation).performClick();
        // The picker fills its lists asynchronously, so the test waits until the third list has
        // items before tapping anything.
        AppDriver.waitUntil("the districts", () -> ShadowDialog.getLatestDialog() != null && picker().get(2).getCount() > 0);
        // Position 1 is the second row of the first list.
        picker().get(0).performItemClick(null, 1, 1); // South Province
        // Waits until the third list shows the new province's districts, so the next tap does not
        // land on the old province's list.
        AppDriver.waitUntil("its districts", () -> "Port District".equals(picker().get(2).getItemAtPosition(0)));
        picker().get(2).performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        MineTabTest.find(dialog.getWindow().getDecorView(), "确定").performClick();
        // The label joins province, city and district with no separator.
        assertEquals("South ProvinceHarbour CityRiver District", ((TextView) form.findViewById(R.id.tvLocation)).getText().toString());
        save(form, "请填写详细地址");
        ((EditText) form.findViewById(R.id.etDetail)).setText("1 Road");
        form.findViewById(R.id.btnSave).performClick();
        AppDriver.waitUntil("the form closes", form::isFinishing);

        // Pausing and resuming the book makes it reload its list, so the saved address appears.
        book.pause().resume();
        AppDriver.waitUntil("the address in the book", () -> list.getAdapter().getItemCount() == 1);
        // The row's address is the region label followed directly by the detail text.
        assertEquals("South ProvinceHarbour CityRiver District1 Road", ManageActivityTest.text(list, 0, R.id.tvAddress));

        list.getChildAt(0).findViewById(R.id.layoutEdit).performClick();
        NewActivity edit = MineTabTest.open("the edit form");
        assertEquals("Li", ((EditText) edit.findViewById(R.id.etClient)).getText().toString());
        ((EditText) edit.findViewById(R.id.etClient)).setText("Wang");
        ((Switch) edit.findViewById(R.id.toggleSwitch)).setChecked(true);
        edit.findViewById(R.id.btnSave).performClick();
        AppDriver.waitUntil("the edit form closes", edit::isFinishing);
        book.pause().resume();
        // Waits on the adapter's data rather than on a drawn row, because the row may not be
        // rebound yet.
        AppDriver.waitUntil("the new name", () -> "Wang".equals(((com.telvito.qyyz.ui.adapter.ManageAdapter) list.getAdapter()).getItem(0).getContacts()));
        // Changing the name leaves the address text as it was.
        assertEquals("South ProvinceHarbour CityRiver District1 Road", ManageActivityTest.text(list, 0, R.id.tvAddress));

        list.getChildAt(0).findViewById(R.id.layoutEdit).performClick();
        // Two edit forms are opened on the same entry: the second one deletes it, and the first is
        // left open and saved later.
        NewActivity stale = MineTabTest.open("an edit form left open");
        list.getChildAt(0).findViewById(R.id.layoutEdit).performClick();
        NewActivity remove = MineTabTest.open("the edit form");
        remove.findViewById(R.id.tvPlus).performClick();
        AppDriver.waitUntil("the edit form closes", remove::isFinishing);
        // saving the address removed meanwhile: the server's answer shows and the form stays
        stale.findViewById(R.id.btnSave).performClick();
        MineTabTest.toastIs("no such address");
        // A refused save leaves the form open with its input intact.
        assertFalse(stale.isFinishing());
        book.pause().resume();
        AppDriver.waitUntil("an empty book", () -> list.getAdapter().getItemCount() == 0);
    }
}
