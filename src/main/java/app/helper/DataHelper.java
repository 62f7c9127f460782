package app.helper;

/**
 * The local-data side of the data manager: ApiServiceWrapper implements it beside ApiService2 and
 * is handed one (convert.ConverterFactory) when the graph is built. No caller uses a member yet.
 */
public interface DataHelper {
}
