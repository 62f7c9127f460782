/*
 * Tests the goods checkout that the detail's buy and pay buttons reach. address saves an address
 * for the logged-in account on the test server. checkout drives the detail for goods 103 and
 * builds the checkout from the intent it started. One test has a default address in a
 * postage-paying province and follows the totals to the cashier. The other starts with no address,
 * is refused on confirm, picks an address from the address book through an activity result, and
 * gets free postage.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.request.AddressEntity;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.mall.MallTest;
import com.telvito.qyyz.ui.mall.PreviewActivity;
import com.telvito.qyyz.ui.mall.PreviewActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessActivityTest {

    /** Saves an address as the address book does; province 11 ships free, 12 pays postage. */
    static ManageEntity address(String province, String city, String area, int isDefault) {
        // Contact, phone and street are fixed so tests can match the address text; only the region
        // codes and the default flag vary.
        AddressEntity a = new AddressEntity();
        a.setContacts("Ann Lee");
        a.setPhone("13900000000");
        a.setProvinceCode(province);
        a.setCityCode(city);
        a.setAreaCode(area);
        a.setAddress("1 Quay Road");
        a.setIsDefault(isDefault);
        // The address is saved through the data manager, so the checkout loads it from the server
        // like any other address.
        return App.getInstance().getDataManager().addNewAddress(a).blockingFirst().getData();
    }

    /** The goods detail's buy button, then its pay button: the checkout for one Desk figure (59.00). */
    static ProcessActivity checkout(MainActivity mall) {
        PreviewActivity preview = PreviewActivityTest.open(mall, 103);
        AppDriver.click(preview, R.id.tvBuy);
        AppDriver.click(preview, R.id.tvPay);
        // The checkout is the screen the pay tap started.
        Intent intent = AppDriver.nextStarted("the checkout");
        return Robolectric.buildActivity(ProcessActivity.class, intent).setup().get();
    }

    @Test
    public void defaultAddressAndItsPostageGoOnToTheCashier() {
        MainActivity mall = MallTest.openMall();
        ManageEntity south = address("12", "1201", "120101", 1);
        ProcessActivity process = checkout(mall);
        // the buyer's terms come from their own request
        AppDriver.waitUntil("the postage of the default address and the terms", () -> "¥10.00".equals(process.tvPostage.getText().toString())
                && shadowOf(process.tvRemind).getLastLoadDataWithBaseURL() != null);
        assertEquals("Ann Lee", process.tvName.getText().toString());
        // The terms are loaded into the web view as HTML data, so the shadow's last loaded data is
        // searched.
        assertTrue(shadowOf(process.tvRemind).getLastLoadDataWithBaseURL().data.contains("<body><p>Buyer's terms:"));
        // The address text joins the region names for 12, 1201 and 120101 with the street, with no
        // separators.
        assertEquals("South ProvinceHarbour CityPort District1 Quay Road", process.tvAddress.getText().toString());

        // One tap on increase raises the count from 1 to 2.
        AppDriver.click(process, R.id.tvIncrease);
        AppDriver.click(process, R.id.btnConfirm);
        Intent cashier = AppDriver.nextStarted("the cashier");
        assertEquals("com.telvito.qyyz.ui.login.CashierActivity", cashier.getComponent().getClassName());
        // A goods checkout sends the cashier launchMode 2, where the box confirmation sends 1.
        assertEquals(2, cashier.getIntExtra("launchMode", 0));
        assertEquals("128.00", cashier.getStringExtra("orderAmount")); // 2 x 59.00 + 10.00
        assertEquals(south.getId(), cashier.getIntExtra("orderAddress", 0));
        assertEquals(2, cashier.getIntExtra("orderCount", 0));
        // orderSku is a long extra, so it is compared with 103L.
        assertEquals(103L, cashier.getLongExtra("orderSku", 0));
        assertEquals(3, cashier.getIntExtra("orderPayment", 0));
    }

    @Test
    public void withoutAnAddressTheCheckoutAsksForOneFromTheAddressBook() {
        MainActivity mall = MallTest.openMall();
        ProcessActivity process = checkout(mall);
        // Waits for either a postage figure or a toast, since with no address the checkout may
        // show a message instead of a price.
        AppDriver.waitUntil("no default address", () -> process.tvPostage.getText().length() > 0 || AppDriver.lastToast() != null);
        // The hint asking for an address shows while none is set.
        assertEquals(View.VISIBLE, process.tvHint.getVisibility());
        AppDriver.click(process, R.id.btnConfirm);
        // Confirming without an address is refused with the select-address hint.
        assertEquals(process.getString(R.string.hint_select_address), AppDriver.lastToast());

        AppDriver.click(process, R.id.layoutAddress);
        Intent book = AppDriver.nextStarted("the address book");
        assertEquals("com.telvito.qyyz.ui.setting.ManageActivity", book.getComponent().getClassName());
        // The book is opened with launchMode 1 and started for a result.
        assertEquals(1, book.getIntExtra("launchMode", 0));
        // A non-default address in province 11, which is returned below as the user's pick.
        ManageEntity north = address("11", "1101", "110101", 0);
        // Delivers the pick the way the book would, as launchData with RESULT_OK.
        shadowOf(process).receiveResult(book, Activity.RESULT_OK, new Intent().putExtra("launchData", north));
        AppDriver.waitUntil("the free postage", () -> "免运费".equals(process.tvPostage.getText().toString()));
        assertEquals(View.GONE, process.tvHint.getVisibility());

        AppDriver.click(process, R.id.btnConfirm);
        Intent cashier = AppDriver.nextStarted("the cashier");
        // One figure at 59.00 with free postage costs 59.00.
        assertEquals("59.00", cashier.getStringExtra("orderAmount"));
        assertEquals(north.getId(), cashier.getIntExtra("orderAddress", 0));
    }
}
