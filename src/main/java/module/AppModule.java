/*
 * Builds the objects the app graph binds: the Application as the context, a Retrofit ApiService,
 * the repository as ApiService2, and an ApiServiceWrapper over ApiService2 and the
 * ConverterFactory. Only provideApiService does real work; the other methods return their input or
 * wrap it. Nothing is cached here, so each call to provideApiService or provideApiServiceWrapper
 * makes new objects.
 */
package module;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.telvito.qyyz.gdw.R;

import app.api.ApiServiceWrapper;
import app.api2.ApiRepositoryImpl;
import app.api2.ApiService;
import app.api2.ApiService2;
import app.store.UserSession;
import convert.ConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app-level bindings of DaggerAppComponent: the application context, the Retrofit ApiService,
 * the repository behind ApiService2 and the ApiServiceWrapper the presenters use.
 */
public class AppModule {
    /**
     * The system property that overrides the base URL of every request (tests point it at a local
     * server); without it the string resource api_base_url is used.
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    /**
     * This object lives as long as the app, so returning it as the Context keeps no activity
     * alive.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Context provideContext() {
        return application;
    }

    /**
     * Retrofit with Gson and RxJava 3 (synchronous calls: the callers choose the thread with
     * subscribeOn). Every request carries the header "token" while a user is logged in.
     */
    public ApiService provideApiService() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        // A null or empty property falls back to the resource. Retrofit rejects a base URL whose
        // path does not end in a slash, so an override must keep that form.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = application.getString(R.string.api_base_url);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    UserSession session = UserSession.getInstance();
                    if (session.isLoggedIn()) {
                        // header() replaces any token header the call already set instead of
                        // adding a second one.
                        request.header("token", session.getToken());
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build()
                .create(ApiService.class);
    }

    public ApiService2 provideApiService2(ApiRepositoryImpl repository) {
        // The repository itself serves as the ApiService2; no wrapper is made.
        return repository;
    }

    public ConverterFactory provideConverterFactory(ConverterFactory converterFactory) {
        // Passes through the ConverterFactory the graph already built.
        return converterFactory;
    }

    public ApiServiceWrapper provideApiServiceWrapper(ApiService2 apiService2, ConverterFactory converterFactory) {
        return new ApiServiceWrapper(apiService2, converterFactory);
    }
}
