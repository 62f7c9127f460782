package com.telvito.qyyz.ui;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.response.LoginEntity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.shadows.ShadowToast;

import app.api.ApiServiceWrapper;
import app.store.UserSession;

/** Registers a fresh account through the app's own API calls (code, then register) and logs it in, as the app does. */
public final class SignedIn {

    private static int next = (int) (System.nanoTime() % 10000000);

    private SignedIn() {
    }

    /** Starts from a fresh install (preferences and session are static and outlive a test), then logs in. */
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
        String phone = "139" + String.format("%08d", ++next % 100000000);
        ApiServiceWrapper api = App.getInstance().getDataManager();
        api.sendCode(phone, "1").blockingFirst();
        LoginEntity login = api.register(phone, "secret12", AppDriver.server().lastCode(phone)).blockingFirst().getData();
        UserSession.getInstance().login(login);
        return login;
    }

    /** The text of the latest toast: the app's toasts are styled, so their text sits in the toast's own view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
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
}
