/*
 * Builds the application-wide object graph by hand in the Dagger style. A Builder takes an
 * AppModule, the constructor wires the providers in initialize, and the three AppComponent getters
 * all read the same ApiServiceWrapper provider. Most providers are wrapped in DoubleCheck, so each
 * object is created lazily on its first get and the same object is returned afterwards.
 * DaggerFragmentComponent reads this through getDataManager every time it fills in a presenter.
 */
package app.di;

import android.content.Context;

import app.api.ApiServiceWrapper;
import app.api2.ApiRepositoryImpl;
import app.api2.ApiService;
import app.api2.ApiService2;
import api2.ServiceFactory_Factory;
import convert.ConverterFactory;
import convert.ConverterFactoryModule_ProvideConverterFactoryFactory;
import module.ApiService2Module_ProvideApiService2Factory;
import module.ApiServiceModule_ProvideApiServiceFactory;
import module.ApiServiceWrapperModule_ProvideApiServiceWrapperFactory;
import module.AppModule;
import module.ContextModule_ProvideContextFactory;
import module.ConverterModule_ProvideConverterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    public Provider<Context> contextProvider;

    public Provider<ApiService> holderProvider;

    /**
     * Not wrapped in DoubleCheck, so this component keeps no cached ApiRepositoryImpl of its own;
     * each get goes to the ServiceFactory_Factory.
     */
    public Provider<ApiRepositoryImpl> factoryProvider;

    public Provider<ApiService2> serviceProvider;

    public Provider<ConverterFactory> storeProvider;

    public Provider<ApiServiceWrapper> dataManagerProvider;

    public final DaggerAppComponent component = this;

    public DaggerAppComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static DaggerAppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    //初始化程序的依赖图并创建Dagger可以识别的提供者

    //需要先构建每一个"叶"实体(即最上层的实体),然后再构造完毕后,依次向root端递归注入(即root端的实体的依赖已经在生成其本身的时候注入了)
    //而且相关实体(比如ConverterFactory)都是单例的
    public final void initialize(AppModule appModuleParam) {
        this.contextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(appModuleParam));//不依赖于任何对象
        this.holderProvider = DoubleCheck.provider(ApiServiceModule_ProvideApiServiceFactory.create(appModuleParam));//不依赖于任何对象
        // Each provider must be assigned after the providers passed into its factory. Moving this
        // line above the holderProvider assignment would hand a null provider to the factory.
        this.factoryProvider = ServiceFactory_Factory.create(this.holderProvider);//依赖于已构建的ApiService对象
        this.serviceProvider = DoubleCheck.provider(ApiService2Module_ProvideApiService2Factory.create(appModuleParam, this.factoryProvider));//依赖于已构建的ApiRepositoryImpl对象
        this.storeProvider = DoubleCheck.provider(ConverterModule_ProvideConverterFactory.create(appModuleParam, ConverterFactoryModule_ProvideConverterFactoryFactory.create()));//依赖于ConverterFactoryModule对象,而该对象不依赖其他实体
        this.dataManagerProvider = DoubleCheck.provider(ApiServiceWrapperModule_ProvideApiServiceWrapperFactory.create(appModuleParam, this.serviceProvider, this.storeProvider));//依赖于ApiService2、ConverterFactory对象
    }

    //以下这段方法从注入容器中取出注入的实体对象(在initialize方法中已经被注入对应的依赖并准备好注入容器)
    @Override
    public ApiServiceWrapper getDataManager() {
        // All three getters return the instance cached by dataManagerProvider, so getDataManager,
        // getApiService and api give the same object.
        return dataManagerProvider.get();
    }

    @Override
    public ApiServiceWrapper getApiService() {
        return dataManagerProvider.get();
    }

    @Override
    public ApiServiceWrapper api() {
        return dataManagerProvider.get();
    }

    public static final class Builder {
        public AppModule appModule;

        public Builder() {
        }

        public AppComponent build() {
            // Throws IllegalStateException when setAppModule was never called, since initialize
            // needs the module for every module-backed factory.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            return new DaggerAppComponent(this.appModule);
        }

        public Builder setAppModule(AppModule appModule) {
            // A null module fails here with NullPointerException instead of later inside
            // initialize.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
