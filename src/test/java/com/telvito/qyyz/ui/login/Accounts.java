/*
 * Talks to the test server over plain HTTP without going through the app. post sends a form and
 * parses the JSON envelope, and register uses it to ask for a code and sign up. login registers if
 * needed, posts a password login and stores the result in UserSession.
 */
package com.telvito.qyyz.ui.login;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.entity.response.LoginEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.store.UserSession;

/** Test set-up for the account jobs: accounts made on the stand-in directly, and the toast shown. */
public final class Accounts {

    private Accounts() {
    }

    /** Posts a form to the stand-in and returns its envelope. */
    public static JsonObject post(String path, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder();
            // Arguments are read as key, value pairs, and the i + 1 bound drops a trailing key
            // that has no value. Only values are URL-encoded, so ("loginName", "139", "password",
            // "a b") gives "loginName=139&password=a+b".
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // For an error status getInputStream throws an IOException, so such a reply ends as an
            // AssertionError rather than an envelope.
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return new Gson().fromJson(body.toString("UTF-8"), JsonObject.class);
        } catch (java.io.IOException e) {
            // Any I/O failure becomes an AssertionError, so callers need no throws clause and the
            // test fails at once.
            throw new AssertionError(e);
        }
    }

    /** Registers phone/password on the stand-in, unless it is registered already. */
    public static void register(String phone, String password) {
        // Registration goes ahead only when the code request answers code 200. The code is then
        // read back from the server by phone number and sent with the form.
        if (post("app/login/send/code", "loginName", phone, "type", "1").get("code").getAsInt() == 200) {
            post("app/login/register", "loginName", phone, "password", password,
                    "code", AppDriver.server().lastCode(phone));
        }
    }

    /** Registers (if needed) and stores the session, as a login through the app would. */
    public static LoginEntity login(String phone, String password) {
        register(phone, password);
        JsonObject answer = post("app/login/auth/pwd", "loginName", phone, "password", password);
        LoginEntity entity = new Gson().fromJson(answer.get("data"), LoginEntity.class);
        // The session is stored directly, so later screens see a logged-in user without passing
        // through the login page.
        UserSession.getInstance().login(entity);
        return entity;
    }
}
