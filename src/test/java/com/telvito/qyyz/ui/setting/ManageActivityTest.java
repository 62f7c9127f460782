/*
 * Checks the address book: the list of saved addresses with their default marks, and the picker
 * mode that returns a tapped address as the screen's result. address() saves entries through the
 * API wrapper. text() is shared with other tests to read a view inside a given RecyclerView row.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.request.AddressEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class ManageActivityTest {

    @After
    public void reset() {
        MineTabTest.reset();
    }

    /** Saves an address at the stand-in as the form does. */
    static void address(String contacts, int isDefault) {
        // Only contacts and isDefault vary, and each call adds a new address, so two calls give
        // two rows.
        AddressEntity entity = new AddressEntity();
        entity.setContacts(contacts);
        entity.setPhone("13912345678");
        entity.setAddress("1 Road");
        entity.setProvinceCode("12");
        entity.setCityCode("1201");
        entity.setAreaCode("120102");
        entity.setIsDefault(isDefault);
        App.getInstance().getDataManager().addNewAddress(entity).blockingFirst();
    }

    static String text(RecyclerView list, int row, int id) {
        // Forcing a measure and a 1000 by 2000 pixel layout makes the RecyclerView create its row
        // views, so getChildAt(row) finds them; rows placed past that height may not be created.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theBookListsTheAddressesAndPicksOneForAnOrder() {
        MainActivity main = MineTabTest.mine();
        // isDefault 1 goes to Li and 2 to Wang; row 0 must show the default mark, while row 1,
        // Wang's, keeps it INVISIBLE.
        address("Li", 1);
        address("Wang", 2);
        MineTabTest.tile(main, "地址管理");
        ManageActivity book = MineTabTest.open("the address book");
        RecyclerView list = book.findViewById(R.id.rvManage);
        AppDriver.waitUntil("two addresses", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("Wang", text(list, 1, R.id.tvName));
        // The address line joins the names for codes 12, 1201 and 120102 with the street, with no
        // separators.
        assertEquals("South ProvinceHarbour CityRiver District1 Road", text(list, 1, R.id.tvAddress));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tvDefault).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.tvDefault).getVisibility());
        list.getChildAt(1).performClick();
        assertFalse(book.isFinishing()); // only the picker returns a tapped address

        // In picker mode a tapped row sets RESULT_OK with that entry as the serializable
        // launchData extra; here that is Wang's row.
        NavigationHelper.openManageForResult(main);
        ManageActivity picker = MineTabTest.open("the address picker");
        RecyclerView rows = picker.findViewById(R.id.rvManage);
        AppDriver.waitUntil("two addresses", () -> rows.getAdapter().getItemCount() == 2);
        // Read only to lay the rows out before the click.
        text(rows, 1, R.id.tvName);
        rows.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Wang", ((ManageEntity) shadowOf(picker).getResultIntent().getSerializableExtra("launchData")).getContacts());
    }
}
