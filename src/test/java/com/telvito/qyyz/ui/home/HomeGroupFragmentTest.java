package com.telvito.qyyz.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.entity.NotePostEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.NewNoteActivity;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.widget.dialog.GroupBoxListDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import com.blankj.utilcode.util.SPUtils;

import app.store.UserSession;
import app.util.CommonUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeGroupFragmentTest {

    @After
    public void forgetPreferences() {
        SPUtils.getInstance().clear(true); // the next test starts as a first launch too
    }

    /** Opens the group tab and lays out its pages; the first page (type "2") is returned loaded. */
    public static GroupChildFragment openGroupTab(MainActivity main) {
        // screens the home tab asked for while logged out are left behind
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        main.findViewById(R.id.layoutWelfare).performClick();
        HomeGroupFragment hub = (HomeGroupFragment) main.getSupportFragmentManager().getFragments().get(1);
        GroupChildFragment page = (GroupChildFragment) hub.getChildFragmentManager().getFragments().get(0);
        AppDriver.waitUntil("the group activities", () -> page.listAdapter != null && page.listAdapter.getData().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return page;
    }

    /** Starts the app as a first launch and registers a new account; the main screen's controller is returned. */
    private static ActivityController<MainActivity> startAsANewAccount() {
        AppDriver.server();
        SPUtils.getInstance().clear(true); // preferences outlive a test in this JVM: start as a first launch
        UserSession.getInstance().logout();
        ActivityController<MainActivity> main = AppDriver.startAppController();
        AppDriver.newAccount();
        return main;
    }

    /** Starts the app as a first launch, registers a new account and opens the group tab. */
    private static GroupChildFragment openGroupTabOfANewAccount() {
        return openGroupTab(startAsANewAccount().get());
    }

    /** The box contents shown over a page of the group tab, found wherever the screen's fragments hold it. */
    private static GroupBoxListDialog contents(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            GroupBoxListDialog found = fragment instanceof GroupBoxListDialog ? (GroupBoxListDialog) fragment
                    : contents(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anActivityLeadsThroughTheTeamSizeChoiceToThePurchaseScreen() {
        GroupChildFragment page = openGroupTabOfANewAccount();

        // the rule row with the quick join, then the type "2" activity
        assertTrue(page.list.getChildAt(0).findViewById(R.id.tv_fast_join_team) != null);
        assertEquals("Big box", ((android.widget.TextView) page.list.getChildAt(1).findViewById(R.id.boxName)).getText().toString());
        CommonUtils.lastTapTime = 0; // the app's tap throttle is static: a tap of the home popups must not drop this one
        page.list.getChildAt(1).findViewById(R.id.enter).performClick();
        Dialog dialog = AppDriver.shownDialog("the team-size dialog", R.id.spinner_people_num);

        // no size chosen yet: the placeholder row stays selected
        dialog.findViewById(R.id.tv_create).performClick();
        AppDriver.waitUntil("the toast", () -> "请选择拼团人数".equals(AppDriver.lastToast()));

        ((Spinner) dialog.findViewById(R.id.spinner_people_num)).setSelection(1);
        dialog.findViewById(R.id.tv_create).performClick();
        Intent note = AppDriver.nextStarted("the purchase screen");
        assertEquals(NewNoteActivity.class.getName(), note.getComponent().getClassName());
        NotePostEntity post = (NotePostEntity) note.getSerializableExtra("POST_DATA");
        assertEquals(3, post.getType());
        assertEquals("2", post.getGroupActivityId());
        assertEquals("", post.getRoomId());
    }

    @Test
    public void anActivitysCardShowsItsBoxContentsAlsoAfterTheScreenIsRecreated() {
        ActivityController<MainActivity> main = startAsANewAccount();
        GroupChildFragment page = openGroupTab(main.get());

        page.list.getChildAt(1).findViewById(R.id.layout).performClick();
        AppDriver.waitUntil("the box contents", () -> page.getChildFragmentManager().findFragmentByTag("GroupBoxListDialog") != null);
        GroupBoxListDialog contents = (GroupBoxListDialog) page.getChildFragmentManager().findFragmentByTag("GroupBoxListDialog");
        int goods = contents.rvProduct.getAdapter().getItemCount();
        assertTrue(goods > 0);

        main.recreate(); // a rotation: the shown contents come back from the saved state
        AppDriver.waitUntil("the box contents again", () -> contents(main.get().getSupportFragmentManager()) != null
                && contents(main.get().getSupportFragmentManager()).rvProduct != null);
        GroupBoxListDialog restored = contents(main.get().getSupportFragmentManager());
        assertTrue(restored != contents);
        assertEquals(goods, restored.rvProduct.getAdapter().getItemCount());
    }
}
