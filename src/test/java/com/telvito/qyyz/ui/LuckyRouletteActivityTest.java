/*
 * These Robolectric tests run the lucky-wheel screen against the AppDriver server. The first test
 * gives a new account 10 beans and spins the wheel by tapping its centre. It then checks the new
 * balance, checks that the record dialog lists that one spin, and checks that a spin with no beans
 * is refused with a toast. The second test checks the drawing helpers on a bare screen. tapCentre
 * waits for the wheel to be laid out before it taps. idle and relayout return true so that they
 * can be chained inside a waitUntil condition.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.widget.roulette.RouletteLayout;
import com.telvito.qyyz.widget.roulette.RouletteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class LuckyRouletteActivityTest {

    @Test
    public void aSpinCostsBeansDrawsAnAwardOfTheWheelAndIsRecordedButNeedsEnoughBeans() {
        AppDriver.server();
        LoginEntity login = AppDriver.newAccount();
        // With a number this call sets the account's balance; with null, as used further down, it
        // only reads the balance back.
        AppDriver.server().beans(login.getPhone(), 10);
        MainActivity main = AppDriver.startApp();
        NavigationHelper.openLuckyRoulette(main);
        Intent intent = AppDriver.nextStarted("the lucky wheel");
        LuckyRouletteActivity lucky = Robolectric.buildActivity(LuckyRouletteActivity.class, intent).setup().get();
        // The wheel must hold all five awards before a tap, so that the spin has sectors to land
        // on.
        AppDriver.waitUntil("the wheel's awards", () -> lucky.awardList != null && lucky.awardList.size() == 5);

        tapCentre(lucky.rouletteLayout);
        // idle(2) runs on every poll, so each check moves the paused clock on two seconds until
        // the spin animation ends and the award layer is hidden again.
        AppDriver.waitUntil("the award shown", () -> idle(2) && lucky.thisAwardEntity == null && lucky.layerLayout.getVisibility() == View.GONE);
        int beans = AppDriver.server().beans(login.getPhone(), null);
        // The test does not fix which award is drawn, so any of these balances counts as a pass.
        assertEquals(true, beans == 0 || beans == 5 || beans == 10 || beans == 50 || beans == 100);
        CommonUtils.lastTapTime = 0; // the app's tap throttle is static: a tap of the home popups must not drop this one
        lucky.findViewById(R.id.tv_award_record).performClick();
        AppDriver.waitUntil("the records", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_record) != null);
        RecyclerView records = ShadowDialog.getLatestDialog().findViewById(R.id.rv_record);
        // One spin so far must give exactly one record.
        assertEquals(1, records.getAdapter().getItemCount());
        // The record dialog is closed so that it does not stay the latest dialog while the second
        // tap runs.
        ShadowDialog.getLatestDialog().dismiss();

        // With a balance of zero, the next tap must end in the refusal toast instead of a spin.
        AppDriver.server().beans(login.getPhone(), 0);
        tapCentre(lucky.rouletteLayout);
        AppDriver.waitUntil("the refusal", () -> "not enough beans".equals(AppDriver.lastToast()));
    }

    @Test
    public void theWheelTakesArtWithoutASizeAndNamesWithoutIcons() {
        // A bare Activity is enough to give a context and the app's resources.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // a shape with no size of its own is drawn one pixel each way
        Bitmap shape = CommonUtils.drawableToBitmap(screen, R.drawable.ph_option);
        assertEquals(1, shape.getWidth());
        assertEquals(1, shape.getHeight());

        // three names and no icons make three sectors, drawn with their names
        RouletteView wheel = new RouletteView(screen);
        // The icon list is empty, so the wheel builds its sectors from the names alone; commit
        // applies them.
        wheel.setRoulettePiece(Arrays.asList("5 beans", "10 beans", "50 beans"), new ArrayList<>()).commit();
        wheel.layout(0, 0, 600, 600);
        // This check has no assertion: it passes as long as laying out and drawing at 600 by 600
        // pixels throws nothing.
        wheel.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)));
    }

    /** The spin is an animation: lets the paused clock run on. */
    private static boolean idle(int seconds) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
        return true;
    }

    private static boolean relayout(View view) {
        // A layout request from the root lets the next idle give the wheel a size.
        view.getRootView().requestLayout();
        return true;
    }

    private static void tapCentre(RouletteLayout wheel) {
        // On each poll the wheel is laid out again and the clock runs one second, until child 0 is
        // a RouletteView with a width above zero.
        AppDriver.waitUntil("the wheel drawn", () -> relayout(wheel) && idle(1) && wheel.getChildAt(0) instanceof RouletteView
                && wheel.getChildAt(0).getWidth() > 0);
        View view = wheel.getChildAt(0);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // A down and an up at the same moment and the same centre point make a tap with no
        // movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
