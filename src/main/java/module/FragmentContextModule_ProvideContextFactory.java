/*
 * Dagger factory that returns, on each get(), the context a FragmentModule was built with. A null
 * context throws a NullPointerException here instead of reaching the fragment.
 */
package module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentContextModule_ProvideContextFactory implements Factory<Context> {
    private final FragmentModule module;

    public FragmentContextModule_ProvideContextFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    public static FragmentContextModule_ProvideContextFactory create(FragmentModule module) {
        return new FragmentContextModule_ProvideContextFactory(module);
    }
}
