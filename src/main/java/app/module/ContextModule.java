/*
 * Adapts AppModule to Dagger's Factory and asks the module for its context on each get.
 */
package app.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * ActivityComponent's context factory: the context of its AppModule.
 */
public final class ContextModule implements Factory<Context> {
    private final AppModule module;

    public ContextModule(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // Throws instead of returning null if the module's context is null.
        return Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    public static ContextModule create(AppModule module) {
        return new ContextModule(module);
    }
}
