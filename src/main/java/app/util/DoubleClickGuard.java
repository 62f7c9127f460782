/*
 * Reports whether a call comes within 2000 ms of the last accepted one, for the whole app.
 */
package app.util;

public class DoubleClickGuard {

    public static long lastClick = 0L;

    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClick > 2000L) {
            lastClick = now;
            return false;
        }
        return true;
    }
}
