package convert;

import app.helper.DataHelper;

/**
 * The DataHelper the app graph hands to ApiServiceWrapper (DaggerAppComponent's storeProvider).
 * It holds nothing: no caller reads local data through the data manager. The JSON converter of
 * the network layer is Retrofit's Gson converter, built in module.AppModule.
 */
public final class ConverterFactory implements DataHelper {
}
