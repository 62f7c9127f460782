/*
 * Exchanges beans for coupons on the bean exchange screen. The account is given 60 beans on the
 * test server. The first offer costs 50 and leaves 10, and the second offer is refused for want of
 * beans, leaving the balance unchanged. exchange taps an offer and accepts its confirm dialog.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RedeemCouponsActivityTest {

    @Test
    public void exchangingBeansForACouponTakesTheBeansAndANotEnoughBalanceIsRefused() {
        AppDriver.server();
        LoginEntity login = AppDriver.newAccount();
        // beans with a number sets the balance, and with null it reads the balance back, as the
        // checks below do.
        AppDriver.server().beans(login.getPhone(), 60);
        MainActivity main = AppDriver.startApp();
        NavigationHelper.openRedeemCoupons(main);
        Intent intent = AppDriver.nextStarted("the bean exchange");
        RedeemCouponsActivity redeem = Robolectric.buildActivity(RedeemCouponsActivity.class, intent).setup().get();
        RecyclerView list = redeem.findViewById(R.id.list);
        // Both offers must be laid out as rows before any of them is tapped.
        AppDriver.waitUntil("the exchange list", () -> list.getChildCount() == 2);

        exchange(list, 0);
        AppDriver.waitUntil("the exchange done", () -> ShadowDialog.getLatestDialog().findViewById(R.id.subtitle) != null);
        // The done dialog's subtitle carries the cost of 50, and the balance drops from 60 to 10.
        assertEquals("本次消耗50奇豆", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.subtitle)).getText().toString());
        assertEquals(10, AppDriver.server().beans(login.getPhone(), null));

        exchange(list, 1);
        // The server refuses the second offer with 10 beans left, and the balance stays at 10.
        AppDriver.waitUntil("the refusal", () -> "not enough beans".equals(AppDriver.lastToast()));
        assertEquals(10, AppDriver.server().beans(login.getPhone(), null));
    }

    private static void exchange(RecyclerView list, int position) {
        // The tap is repeated until a confirm dialog with an accept button shows, since a tap that
        // comes too soon after the last one is ignored as a repeat.
        AppDriver.waitUntil("a tap not taken as a repeat", () -> {
            list.getChildAt(position).findViewById(R.id.enter).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            return confirm != null && confirm.isShowing() && confirm.findViewById(R.id.btnAccept) != null;
        });
        // Accepting the dialog the loop just found sends the exchange.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
    }
}
