/*
 * Application class: onCreate sets the static instance, builds the Dagger app component and
 * configures FileDownloader. getComponent and getDataManager expose the component to the rest of
 * the app, which reaches the application through getInstance. The database and tracking start
 * later through initThirdPartySdks, not during onCreate.
 */
package com.telvito.qyyz.app;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.reyun.tracking.sdk.Tracking;

import org.litepal.LitePal;

import app.api.ApiServiceWrapper;
import app.di.AppComponent;
import app.di.DaggerAppComponent;
import module.AppModule;
import net.jalvovia.FileSizeBucketer;
import net.jalvovia.HttpUrlConnectionWrapper;

/**
 * The application: builds the app component (network layer and data manager) in onCreate and
 * serves as the app-wide context. The third-party SDKs start only from initThirdPartySdks(), which
 * the splash screen calls once the user has consented.
 */
public class App extends Application {
    /**
     * Public for Kotlin callers (App.instance); Java callers use getInstance().
     */
    public static App instance;

    private AppComponent component;

    /**
     * Null until onCreate has run, so nothing may call it before the application is created.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so everything that runs after it in onCreate can already use getInstance.
        instance = this;
        component = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .build();
        // downloads (the home music) over the app's own connection classes; assets/filedownloader.properties
        // keeps the download service in this process
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new HttpUrlConnectionWrapper.ConnectionFactory())
                .connectionCountAdapter(new FileSizeBucketer())
                .commit();
    }

    public AppComponent getComponent() {
        return component;
    }

    public ApiServiceWrapper getDataManager() {
        // Reads the component built in onCreate; before that, component is null and this call
        // throws.
        return component.getDataManager();
    }

    /**
     * Starts the local database and device tracking (the tracking device id goes with login and
     * order requests). The tracking stand-in takes no key.
     */
    public void initThirdPartySdks() {
        LitePal.initialize(this);
        Tracking.initWithKeyAndChannelId(this, "", "");
    }
}
