/*
 * Dagger factory that returns AppModule's application as the Context on every get(). It throws a
 * NullPointerException if the module hands back null.
 */
package module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextModule_ProvideContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    public static ContextModule_ProvideContextFactory create(AppModule module) {
        return new ContextModule_ProvideContextFactory(module);
    }
}
