/*
 * Stand-in for LitePal's org.litepal.LitePalApplication: only its static getContext(), the
 * application context that LitePal.initialize(context) stored. It is not an Application class.
 */
package org.litepal;

import android.content.Context;

public final class LitePalApplication {

    static Context context;

    private LitePalApplication() {
    }

    public static Context getContext() {
        return context;
    }
}
