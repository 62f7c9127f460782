/*
 * Holds the mine tab's tests and the helpers the other settings tests share. mine() resets stored
 * state, starts the app, logs in a new phone number and opens the tab. open() then builds whatever
 * screen the app started next, while find, row and tile locate views by their text. toastIs and
 * dialog wait until the latest toast or dialog holds what is expected. reset clears SPUtils and
 * drops the UserSession instance, and it must run after each test because both outlive a test in
 * the JVM.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.DailyTasksActivity;
import com.telvito.qyyz.ui.LuckyRouletteActivity;
import com.telvito.qyyz.ui.RedeemCouponsActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.store.AppPreferences;
import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class MineTabTest {

    /** Starts the app afresh, logs a new account in and opens the mine tab (tab 2). */
    public static MainActivity mine() {
        reset();
        MainActivity main = AppDriver.startApp();
        // The number is "1380000" followed by four digits from 1000 to 9998; a random value of 0.5
        // gives 1000 + 4499 = 5499 and so "13800005499", so each call usually gets an unused
        // account.
        AppDriver.login("1380000" + (1000 + (int) (Math.random() * 8999)));
        main.findViewById(R.id.layoutSetting).performClick();
        // The tab counts as ready once tvBox shows text; before that its data has not been bound.
        AppDriver.waitUntil("the mine tab", () -> !((TextView) main.findViewById(R.id.tvBox)).getText().toString().isEmpty());
        return main;
    }

    /** Forgets the consent, switches and session kept in SPUtils, which outlive a test in one JVM. */
    @After
    public void tearDown() {
        reset();
    }

    public static void reset() {
        SPUtils.getInstance().clear(true);
        // Dropping the singleton as well as the stored values keeps no old login in memory for the
        // next test.
        UserSession.instance = null;
    }

    /** Clicks the mine tab's menu tile with this title. */
    public static void tile(Activity main, String title) {
        row(find(main.getWindow().getDecorView(), title)).performClick();
    }

    /** The menu tile or settings row (id layout) that holds this view. */
    public static View row(View v) {
        // Precondition: the view or one of its ancestors must have the id layout, or the walk runs
        // past the root of the window.
        while (v.getId() != R.id.layout) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text starts with
     * the given string, so "Nickname" also matches "Nickname: Li". It returns null for a null view
     * or when nothing matches.
     */
    public static View find(View v, String text) {
        if (v == null) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Opens the screen the app asked for next. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String what) {
        Intent intent = AppDriver.nextStarted(what);
        try {
            // The cast is unchecked, so the caller's declared type must be the started class or
            // the assignment throws ClassCastException; setup() runs create, start and resume
            // before the screen is returned.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A started class missing from the classpath becomes an AssertionError, so it fails
            // the test instead of passing a checked exception on.
            throw new AssertionError(e);
        }
    }

    public static void toastIs(String text) {
        // The match is a prefix search with find inside the toast's view, so a toast with no view
        // never matches.
        AppDriver.waitUntil("toast " + text, () -> ShadowToast.getLatestToast() != null
                && find(ShadowToast.getLatestToast().getView(), text) != null);
    }

    /** The dialog just shown that holds this view. */
    public static Dialog dialog(int viewId) {
        // Requiring the view id, not just any dialog, lets an earlier dialog without that view be
        // skipped.
        AppDriver.waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void mineTabShowsTheAccountAndSendsTheCooperationForm() {
        MainActivity main = mine();
        String name = UserSession.getInstance().getLoginEntity().getNickName();
        assertEquals(name, ((TextView) main.findViewById(R.id.tvAccount)).getText().toString());
        // A new account's bean count shows "0".
        assertEquals("0", ((TextView) main.findViewById(R.id.tvBean)).getText().toString());

        tile(main, "商务合作");
        Dialog form = dialog(R.id.tvName);
        // The form checks fields in order: an empty name is refused first, then the phone "123",
        // and only a valid phone with content gets the success toast.
        form.findViewById(R.id.enter).performClick();
        toastIs("请填写您的姓名");
        ((EditText) form.findViewById(R.id.tvName)).setText("Li");
        ((EditText) form.findViewById(R.id.tvPhone)).setText("123");
        form.findViewById(R.id.enter).performClick();
        toastIs("请填写您正确的手机号码");
        ((EditText) form.findViewById(R.id.tvPhone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.tvContent)).setText("shop");
        form.findViewById(R.id.enter).performClick();
        toastIs("提交成功");
    }

    @Test
    public void settingsChangeTheNicknameOnTheServer() {
        MainActivity main = mine();
        main.findViewById(R.id.ivPreference).performClick();
        SettingActivity settings = open("the settings");
        row(find(settings.getWindow().getDecorView(), "Nickname")).performClick();
        ChangeNameActivity change = open("change name");
        EditText field = change.findViewById(R.id.changeName);
        // An empty nickname is refused with text_name and the screen stays open; a non-empty one
        // is saved and closes it.
        field.setText("");
        change.findViewById(R.id.enter).performClick();
        toastIs(change.getString(R.string.text_name));
        field.setText("Newname");
        change.findViewById(R.id.enter).performClick();
        AppDriver.waitUntil("the screen closes", change::isFinishing);

        // A fresh password login reads the nickname back from the server, showing the change was
        // stored there.
        LoginEntity again = App.getInstance().getDataManager()
                .loginByPwd(UserSession.getInstance().getLoginEntity().getPhone(), "pass1234").blockingFirst().getData();
        assertEquals("Newname", again.getNickName());
    }

    @Test
    public void theMenuShowsWholeAndTakesTapsOnItsControlsAndWords() {
        MainActivity main = mine();
        // 40dp in pixels, the least width and height each top control must have; at density 2.0
        // that is 80 pixels.
        int room = (int) (40 * main.getResources().getDisplayMetrics().density);
        RecyclerView menu = main.findViewById(R.id.rvSetting);
        View tab = (View) menu.getParent(); // the home page has an ivMessage of its own
        AppDriver.waitUntil("the tab laid out", () -> menu.getHeight() > 0);
        for (int id : new int[]{R.id.ivPreference, R.id.ivMessage}) {
            View control = tab.findViewById(id);
            assertTrue("no room", control.isShown() && control.getWidth() >= room && control.getHeight() >= room);
        }
        // With the tall window every section and every tile must be laid out, so child counts
        // equal item counts and no tile ends below its list.
        assertEquals(menu.getAdapter().getItemCount(), menu.getChildCount());
        for (int i = 0; i < menu.getChildCount(); i++) {
            RecyclerView tiles = menu.getChildAt(i).findViewById(R.id.list);
            assertEquals(tiles.getAdapter().getItemCount(), tiles.getChildCount());
            for (int t = 0; t < tiles.getChildCount(); t++) {
                assertTrue("tile cut", tiles.getChildAt(t).getBottom() <= tiles.getHeight());
            }
        }

        // Each tap must start the screen named in the AppDriver.started call that follows it.
        AppDriver.tap(tab.findViewById(R.id.ivMessage));
        AppDriver.started(TextActivity.class);
        AppDriver.tap(find(menu, main.getString(R.string.text_contact_service)));
        AppDriver.started(ProblemActivity.class);
        AppDriver.tap(tab.findViewById(R.id.ivPreference));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, AppDriver.started(SettingActivity.class)).setup().get();
        AppDriver.tap(find(settings.getWindow().getDecorView(), "Nickname"));
        AppDriver.started(ChangeNameActivity.class);
    }

    @Test
    public void theWelfareAndAccountItemsOpenTheirScreens() {
        MainActivity main = mine();
        // Each tile is found by its title prefix through find and row, and with its switch on each
        // must start its own screen.
        tile(main, "每日任务");
        AppDriver.started(DailyTasksActivity.class);
        tile(main, "幸运大转盘");
        AppDriver.started(LuckyRouletteActivity.class);
        tile(main, "奇豆兑换");
        AppDriver.started(RedeemCouponsActivity.class);
        tile(main, main.getString(R.string.text_collection));
        AppDriver.started(CollectionActivity.class);
    }

    @Test
    public void welfareItemsWhoseServerSwitchIsOffAreLeftOut() {
        reset();
        AppDriver.startApp();
        // the splash stored the server's switches on; they are off at the next main screen
        AppPreferences.setEnableTaskCenter(false);
        AppPreferences.setEnableLuckyRoulette(false);
        AppPreferences.setEnableChangeCoupon(false);
        AppDriver.login("1380000" + (1000 + (int) (Math.random() * 8999)));
        // A fresh MainActivity, not the one startApp returned, so its menu is built after the
        // switches changed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutSetting).performClick();
        AppDriver.waitUntil("the mine tab", () -> !((TextView) main.findViewById(R.id.tvBox)).getText().toString().isEmpty());
        View menu = main.findViewById(R.id.rvSetting);
        assertNotNull(find(menu, main.getString(R.string.text_add_wechat)));
        assertNull(find(menu, "每日任务"));
        assertNull(find(menu, "幸运大转盘"));
        assertNull(find(menu, "奇豆兑换"));
    }
}
