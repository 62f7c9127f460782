package com.telvito.qyyz.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.entity.response.SecResponse;

import org.robolectric.shadows.ShadowToast;

import app.api.ApiServiceWrapper;
import app.store.UserSession;

/** Test helper for the group-buy tests: accounts and team orders through the app's own API calls. */
public final class GroupLogin {
    private static int next;

    private GroupLogin() {
    }

    /** Registers a fresh account as the register screen does (code, then register) and logs it in. */
    public static LoginEntity register() {
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + next++) % 100_000_000);
        ApiServiceWrapper api = App.getInstance().getDataManager();
        api.sendCode(phone, "1").blockingFirst();
        LoginEntity login = api.register(phone, "secret123", AppDriver.server().lastCode(phone)).blockingFirst().getData();
        UserSession.getInstance().login(login);
        return login;
    }

    /** The group order the purchase screen places for the logged-in account: a new room (roomId "") or a seat in one. */
    public static SecResponse teamOrder(String groupActivityId, String roomId) {
        return App.getInstance().getDataManager().verifyWithSecurity(groupActivityId, roomId.isEmpty() ? "1" : "0", roomId,
                "1", groupActivityId).blockingFirst().getData();
    }

    /** Pays an order through the app's pay call (the stand-in pays only after setPaid(true)). */
    public static void pay(int orderId) {
        App.getInstance().getDataManager().submitFeedback(orderId, "1", "1").blockingFirst();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = text(((ViewGroup) view).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
