/*
 * Throttles actions per key through one shared instance. getInstance keeps that instance while the
 * key stays the same, and replaces it with a fresh one whose lastTime is 0 when a different key is
 * asked for.
 */
package app.util;

import android.os.Handler;

public class ThrottleHelper {

    public int count;
    public long lastTime;
    /**
     * Bound to the constructing thread's Looper, so a new instance must be created on a thread
     * that has one.
     */
    public Handler handler = new Handler();

    public static int cachedKey;
    public static ThrottleHelper instance;

    public ThrottleHelper() {
        count = 0;
    }

    public static ThrottleHelper getInstance(int key) {
        if (instance == null || cachedKey != key) {
            instance = new ThrottleHelper();
            cachedKey = key;
        }
        return instance;
    }

    public boolean isTooFrequent(int interval) {
        long now = System.currentTimeMillis();
        // Rejects a call within interval ms of the last accepted one, and also one where the clock
        // has moved back by less than interval.
        if (Math.abs(now - lastTime) < interval) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
