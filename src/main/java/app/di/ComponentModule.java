/*
 * Holds the one ApiServiceWrapper given at construction and returns that same instance from every
 * getDataManager call, so all presenters share it.
 */
package app.di;

import app.api.ApiServiceWrapper;

/**
 * The activity-level module of ActivityComponent: it hands every presenter the app's data manager.
 */
public class ComponentModule {
    private final ApiServiceWrapper dataManager;

    public ComponentModule(ApiServiceWrapper dataManager) {
        this.dataManager = dataManager;
    }

    public ApiServiceWrapper getDataManager() {
        return dataManager;
    }
}
