package com.telvito.qyyz;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.SplashActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.api.ApiServiceWrapper;
import app.store.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Drives the app as a user would, under Robolectric, against the backend stand-in (stubs/server). */
public final class AppDriver {

    static StubServer server;

    private AppDriver() {
    }

    /** The stand-in, started once on a free loopback port; the app reaches it through api.base.url. */
    public static StubServer server() {
        // screens of earlier tests are never destroyed: drop their EventBus subscriptions, or each
        // post reaches every stale screen (the home popup chain then multiplies without end)
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app asked to start, as an intent. */
    public static Intent nextStarted(String what) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitUntil(what, () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next started activity of this class; others started meanwhile (permission requests) are passed over. */
    public static Intent started(Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitUntil(screen.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** Starts the app from its launcher: consent, permission, splash call, then the main screen. */
    public static MainActivity startApp() {
        return startAppController().get();
    }

    /** As startApp, with the main screen's controller: a test may recreate the screen as a rotation does. */
    public static ActivityController<MainActivity> startAppController() {
        server();
        SPUtils.getInstance().remove("umInit", true); // the consent, kept by SPUtils from an earlier test
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // the consent answer stays in the preferences, so the dialog shows only once in a JVM
        waitUntil("the consent dialog", () -> dialog(splash, "AdvanceDialog") != null
                || shadowOf(app).peekNextStartedActivity() != null);
        if (dialog(splash, "AdvanceDialog") != null) {
            dialog(splash, "AdvanceDialog").requireView().findViewById(R.id.btnAccept).performClick();
        }
        Intent main = nextStarted("the main screen");
        while (!MainActivity.class.getName().equals(main.getComponent() == null ? null : main.getComponent().getClassName())) {
            main = nextStarted("the main screen");
        }
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** Registers a new account for this phone as the register screen does (code type "1") and logs it in. */
    public static LoginEntity login(String phone) {
        // the running stand-in: server() would drop the subscriptions of the screens already open
        StubServer running = server == null ? server() : server;
        ApiServiceWrapper api = App.getInstance().getDataManager();
        api.sendCode(phone, "1").blockingFirst();
        LoginEntity entity = api.register(phone, "pass1234", running.lastCode(phone)).blockingFirst().getData();
        UserSession.getInstance().login(entity);
        return entity;
    }

    /** Pays the logged-in account's order through the app's pay call, the stand-in set to paid first (a test's own call). */
    public static void payOrder(int orderId) {
        server.setPaid(true);
        App.getInstance().getDataManager().payOrder(orderId, "1", "1").blockingFirst();
    }

    private static int nextPhone = (int) (System.nanoTime() % 10000000);

    /** Starts from a fresh install (preferences and session are static and outlive a test), then registers a new account and logs it in. */
    public static LoginEntity newAccount() {
        SPUtils.getInstance().clear(true);
        UserSession.instance = null;
        try {
            // ButterKnife's click debouncer is static: the re-enable an earlier test posted may have gone with its looper.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return login("139" + String.format("%08d", ++nextPhone % 100000000));
    }

    /** The shown dialog that holds this view: the home tab's popups may show meanwhile, so the latest dialog may be another. */
    public static android.app.Dialog shownDialog(String what, int viewId) {
        android.app.Dialog[] shown = new android.app.Dialog[1];
        waitUntil(what, () -> (shown[0] = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(viewId) != null).findFirst().orElse(null)) != null);
        return shown[0];
    }

    /** A user's tap: ButterKnife's listeners take one click per frame, so the looper runs after it. */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the middle of this view, given to its window: the view the screen shows there takes it. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        press(view);
    }

    private static void press(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A control a user taps: shown, wholly inside the window, at least 40dp each way. */
    public static void assertTappable(String name, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        float dp = view.getResources().getDisplayMetrics().density;
        org.junit.Assert.assertTrue(name + " is shown", view.isShown());
        org.junit.Assert.assertTrue(name + " is inside the window", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        org.junit.Assert.assertTrue(name + " has room for a finger", view.getWidth() >= 40 * dp && view.getHeight() >= 40 * dp);
    }

    public static void assertTappable(View view) {
        assertTappable(view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId()), view);
    }

    /** A finger's touch on a control a user can tap, sent through the window: whatever is drawn on top there takes it. */
    public static void touch(View view) {
        assertTappable(view);
        press(view);
    }

    /** The text of the latest toast, or null: the app's toasts are styled, so their text sits in the toast's own view. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null
                ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = text(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The view tree, one view a line: class, id, text and whether it is shown. */
    public static String tree(View view) {
        StringBuilder out = new StringBuilder();
        tree(view, "", out);
        return out.toString();
    }

    private static void tree(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
