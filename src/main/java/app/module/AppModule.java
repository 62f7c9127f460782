/*
 * Stores the given context and returns that same object each time provideContext is called.
 */
package app.module;

import android.content.Context;

/**
 * The app-level module of ActivityComponent: the application context.
 */
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }
}
