/*
 * Holds the context given at construction and returns that same object from provideContext().
 */
package module;

import android.content.Context;

/**
 * The fragment-level module of DaggerFragmentComponent: the context of the fragment's activity.
 */
public class FragmentModule {
    private final Context context;

    public FragmentModule(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }
}
