/*
 * Dagger factory that, on each get(), takes an ApiRepositoryImpl from its provider and passes it
 * to AppModule.provideApiService2. That method hands the same object back, typed as ApiService2.
 */
package module;

import app.api2.ApiRepositoryImpl;
import app.api2.ApiService2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiService2Module_ProvideApiService2Factory implements Factory<ApiService2> {
    private final AppModule module;
    private final Provider<ApiRepositoryImpl> repositoryProvider;

    public ApiService2Module_ProvideApiService2Factory(AppModule module, Provider<ApiRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ApiService2 get() {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // missing binding fails here instead of at its first use.
        return Preconditions.checkNotNullFromProvides(module.provideApiService2(repositoryProvider.get()));
    }

    public static ApiService2Module_ProvideApiService2Factory create(AppModule module, Provider<ApiRepositoryImpl> repositoryProvider) {
        return new ApiService2Module_ProvideApiService2Factory(module, repositoryProvider);
    }
}
