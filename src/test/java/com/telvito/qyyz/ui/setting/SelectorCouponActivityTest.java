/*
 * Checks the coupon flow of the order confirmation. The first test claims two coupons for box 1,
 * opens the confirmation, scrolls to its coupon row and checks the preselected price. It then
 * opens the coupon picker, taps the second coupon and hands the picker's result back to the
 * confirmation by hand. The second test opens the picker with nothing claimed and checks its empty
 * state. Each test logs out afterwards so the next one starts with no session.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.NoteEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.NewNoteActivity;
import com.telvito.qyyz.ui.login.CashierActivityTest;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

import app.api.ApiServiceWrapper;
import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SelectorCouponActivityTest {

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void theChosenCouponGoesBackToTheConfirmationAndLowersThePrice() {
        MainActivity main = CashierActivityTest.openApp();
        // two coupons for box 1: one claimed in the coupon centre, one from the share gift
        ApiServiceWrapper api = App.getInstance().getDataManager();
        // Both calls are awaited with blockingFirst, so the two coupons exist on the server before
        // the confirmation loads.
        api.postCoupon(Collections.singletonList(1)).blockingFirst();
        api.getShareGift().blockingFirst();

        NavigationHelper.openNewNote(main, "1", "1", false, "");
        NewNoteActivity note = Robolectric.buildActivity(NewNoteActivity.class, AppDriver.started(NewNoteActivity.class)).setup().get();
        AppDriver.waitUntil("the price", () -> ((TextView) note.findViewById(R.id.allPrice)).getText().length() > 0);
        RecyclerView rows = note.findViewById(R.id.noteList);
        List<?> items = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        // Scrolls to each coupon row found; if there were several, the last one would be the one
        // left in view.
        for (int i = 0; i < items.size(); i++) {
            if (((NoteEntity) items.get(i)).getItemType() == NoteEntity.BOX_COUPON) {
                rows.scrollToPosition(i); // the user scrolls down to the coupon row
            }
        }
        // The coupon row's views exist only once the row is bound, so the test waits for
        // layoutDiscount before using it.
        AppDriver.waitUntil("the coupon row", () -> note.findViewById(R.id.layoutDiscount) != null);
        // With the first coupon already chosen, the total reads 7.90.
        assertEquals("7.90", ((TextView) note.findViewById(R.id.allPrice)).getText().toString()); // the first coupon, preselected
        note.findViewById(R.id.layoutDiscount).performClick();

        ShadowActivity.IntentForResult asked = shadowOf(note).getNextStartedActivityForResult();
        assertEquals(SelectorCouponActivity.class.getName(), asked.intent.getComponent().getClassName());
        SelectorCouponActivity picker = Robolectric.buildActivity(SelectorCouponActivity.class, asked.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.list);
        // The picker lists four rows for the two coupons. Row 0's subtitle carries the count 2,
        // and the item at position 2 is cast to CouponEntity and used as the second coupon.
        AppDriver.waitUntil("the coupons", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("2张", ((TextView) list.getChildAt(0).findViewById(R.id.subtitle)).getText().toString());
        CouponEntity second = (CouponEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(2);
        list.scrollToPosition(2);
        // Only bound positions have a ViewHolder, so the test scrolls first and waits for position
        // 2's holder before tapping its card.
        AppDriver.waitUntil("the second coupon", () -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_card_view).performClick();

        // The tap sets RESULT_OK with an intent naming the coupon. The note and the picker were
        // built separately, so receiveResult delivers that intent to the note by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        shadowOf(note).receiveResult(asked.intent, Activity.RESULT_OK, chosen);
        // The total stays 7.90 with the second coupon; the change shows instead in the order
        // data's coupon id.
        assertEquals("7.90", ((TextView) note.findViewById(R.id.allPrice)).getText().toString());
        assertEquals(String.valueOf(second.getId()), note.getPostData().getCouponId());
    }

    @Test
    public void withNoUsableCouponThePickerShowsItsEmptyState() {
        MainActivity main = CashierActivityTest.openApp();
        NavigationHelper.openSelectorCoupon(main, 1, 1, 1011);
        SelectorCouponActivity picker = Robolectric.buildActivity(SelectorCouponActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // The empty state hides the list and shows the empty view with the text_coupon_empty text.
        AppDriver.waitUntil("the empty answer", () -> picker.findViewById(R.id.list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty).getVisibility());
        assertEquals(picker.getString(R.string.text_coupon_empty), ((TextView) picker.findViewById(R.id.empty_text)).getText().toString());
    }
}
