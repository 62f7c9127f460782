/*
 * Runs the app once from its launcher and prints what the main screen shows, for looking at by
 * hand; it makes no assertions.
 */
package com.telvito.qyyz;

import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app under Robolectric against the backend stand-in, from
 * SplashActivity to MainActivity, prints the main screen's view tree and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity main = AppDriver.startApp();
        // The condition always holds, so this only pumps the main looper once, letting answers
        // that have already arrived fill the screen.
        AppDriver.waitUntil("the tabs to load", () -> true);
        System.out.println(AppDriver.tree(main.getWindow().getDecorView()));
        // The file lands in the target folder of the working directory.
        System.out.println("screenshot: " + AppDriver.screenshot(main, "main").getAbsolutePath());
    }
}
