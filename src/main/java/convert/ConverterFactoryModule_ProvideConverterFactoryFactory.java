/*
 * A Dagger factory with no module and no inputs. Every get() returns a fresh ConverterFactory, and
 * every create() returns a new factory.
 */
package convert;

import dagger.internal.Factory;

/**
 * Builds a new ConverterFactory on each get().
 */
public final class ConverterFactoryModule_ProvideConverterFactoryFactory implements Factory<ConverterFactory> {
    @Override
    public ConverterFactory get() {
        return new ConverterFactory();
    }

    public static ConverterFactoryModule_ProvideConverterFactoryFactory create() {
        return new ConverterFactoryModule_ProvideConverterFactoryFactory();
    }
}
