/*
 * Dagger factory for ApiServiceWrapper. Each get() pulls an ApiService2 and a ConverterFactory
 * from their providers and has AppModule build a new wrapper around them. The providers are asked
 * again on every call, so a wrapper shares its parts with others only if those providers return
 * the same objects.
 */
package module;

import app.api.ApiServiceWrapper;
import app.api2.ApiService2;
import convert.ConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceWrapperModule_ProvideApiServiceWrapperFactory implements Factory<ApiServiceWrapper> {
    private final AppModule module;
    private final Provider<ApiService2> apiService2Provider;
    /**
     * Supplies the second argument of provideApiServiceWrapper; the two get() calls in get()
     * follow that method's parameter order.
     */
    private final Provider<ConverterFactory> converterFactoryProvider;

    public ApiServiceWrapperModule_ProvideApiServiceWrapperFactory(AppModule module, Provider<ApiService2> apiService2Provider,
                                                                   Provider<ConverterFactory> converterFactoryProvider) {
        this.module = module;
        this.apiService2Provider = apiService2Provider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public ApiServiceWrapper get() {
        // A null from the module throws a NullPointerException here rather than reaching the
        // presenters.
        return Preconditions.checkNotNullFromProvides(
                module.provideApiServiceWrapper(apiService2Provider.get(), converterFactoryProvider.get()));
    }

    public static ApiServiceWrapperModule_ProvideApiServiceWrapperFactory create(AppModule module, Provider<ApiService2> apiService2Provider,
                                                                                 Provider<ConverterFactory> converterFactoryProvider) {
        return new ApiServiceWrapperModule_ProvideApiServiceWrapperFactory(module, apiService2Provider, converterFactoryProvider);
    }
}
