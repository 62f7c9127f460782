/*
 * Dagger factory that calls AppModule.provideApiService() on every get(). Since that method builds
 * a new OkHttp client and Retrofit each time, every get() gives a separate ApiService.
 */
package module;

import app.api2.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
    private final AppModule module;

    public ApiServiceModule_ProvideApiServiceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ApiService get() {
        return Preconditions.checkNotNullFromProvides(module.provideApiService());
    }

    public static ApiServiceModule_ProvideApiServiceFactory create(AppModule module) {
        return new ApiServiceModule_ProvideApiServiceFactory(module);
    }
}
