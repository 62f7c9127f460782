/*
 * Dagger factory for the repository implementation. create() wraps the ApiService provider, and
 * every get() takes a service from it and builds a fresh ApiRepositoryImpl, so no repository
 * instance is shared between calls.
 */
package api2;

import app.api2.ApiRepositoryImpl;
import app.api2.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ApiRepositoryImpl over the ApiService from its provider on each get().
 */
public final class ServiceFactory_Factory implements Factory<ApiRepositoryImpl> {
    private final Provider<ApiService> serviceProvider;

    public ServiceFactory_Factory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ApiRepositoryImpl get() {
        return new ApiRepositoryImpl(serviceProvider.get());
    }

    public static ServiceFactory_Factory create(Provider<ApiService> serviceProvider) {
        return new ServiceFactory_Factory(serviceProvider);
    }
}
