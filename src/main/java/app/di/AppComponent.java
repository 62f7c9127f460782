package app.di;

import app.api.ApiServiceWrapper;

/**
 * Only the ApiServiceWrapper is exposed, under three names the callers use. FragmentComponent reads
 * it through getDataManager.
 */
public interface AppComponent {
    //暴露出访问ApiServiceWrapper对象的方法
    ApiServiceWrapper getDataManager();

    ApiServiceWrapper getApiService();

    ApiServiceWrapper api();
}
