/*
 * Supplies one generic transformer under several names. Each call builds a fresh lambda that
 * flatMaps every envelope into an error, an empty stream or a single value. Because an empty
 * stream only completes, BaseObserver still gets onComplete and closes its indicators for
 * successes without data.
 */
package app.api2;

import com.telvito.qyyz.core.http.ApiException;
import com.telvito.qyyz.core.http.BaseResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Unwraps the server's envelope for {@code compose(...)}: a BaseResponse with code 200 becomes its
 * data, any other code becomes an {@link ApiException} with the envelope's code and msg. A success
 * whose data is null completes without a value, so onSuccess is not called for it. Network and
 * parsing errors pass through unchanged. No scheduler is applied: every caller sets
 * subscribeOn/observeOn itself.
 * <p>
 * The callers use six names for it; they are all the same transformer.
 */
public final class ResponseTransformer {

    private ResponseTransformer() {
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (!response.isSuccess()) {
                // Carries the server's code and msg so that BaseObserver can toast the msg.
                return Observable.error(new ApiException(response.getCode(), response.getMsg()));
            }
            T data = response.getData();
            // Observable.just rejects null, hence the explicit empty branch.
            return data == null ? Observable.<T>empty() : Observable.just(data);
        });
    }

    /**
     * This method and the aliases below only delegate, so changing handleResult changes them all.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> transformer() {
        return handleResult();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> create() {
        return handleResult();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> transform() {
        return handleResult();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> transformResponse() {
        return handleResult();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResponse() {
        return handleResult();
    }
}
