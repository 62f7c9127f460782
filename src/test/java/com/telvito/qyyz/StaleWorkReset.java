/*
 * A Robolectric plugin that runs before each test's application is set up and resets the static
 * state that outlives a test.
 */
package com.telvito.qyyz;

import app.util.HomeDialogManager;

import com.alipay.sdk.app.PayTask;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Before each test sets up its application: screens of earlier tests are never destroyed, so their
 * timers (RxJava intervals) and late answers keep posting to the main looper, and a post that lands
 * while the next application is set up fails there. Stops those threads and drops what they posted;
 * the home popups' singleton, which holds earlier tests' dialogs, starts afresh as in a new process,
 * and payments answer unpaid again until the test's own call says otherwise.
 */
public class StaleWorkReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Shutting down and restarting creates new scheduler threads, so timers from earlier tests
        // stop posting while later tests still get working schedulers.
        Schedulers.shutdown();
        Schedulers.start();
        ShadowPausedLooper.resetLoopers();
        ShadowChoreographer.reset();
        HomeDialogManager.instance = null;
        PayTask.setPaid(false);
        // server is null until the first AppDriver.server() call, so there is nothing to reset
        // before the first test that uses it.
        if (AppDriver.server != null) {
            AppDriver.server.setPaid(false);
        }
    }
}
