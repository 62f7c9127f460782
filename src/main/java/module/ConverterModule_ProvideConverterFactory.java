/*
 * Dagger factory that takes a ConverterFactory from another provider and returns it through
 * AppModule.provideConverterFactory, which hands the same object back. Each get() asks the inner
 * provider again, so it yields whatever that provider yields. A null from the module throws a
 * NullPointerException.
 */
package module;

import convert.ConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConverterModule_ProvideConverterFactory implements Factory<ConverterFactory> {
    private final AppModule module;
    private final Provider<ConverterFactory> converterFactoryProvider;

    public ConverterModule_ProvideConverterFactory(AppModule module, Provider<ConverterFactory> converterFactoryProvider) {
        this.module = module;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public ConverterFactory get() {
        return Preconditions.checkNotNullFromProvides(module.provideConverterFactory(converterFactoryProvider.get()));
    }

    public static ConverterModule_ProvideConverterFactory create(AppModule module, Provider<ConverterFactory> converterFactoryProvider) {
        return new ConverterModule_ProvideConverterFactory(module, converterFactoryProvider);
    }
}
