/*
 * Ties one subscription to a view's loading UI and passes each value on to the subclass.
 * onSubscribe keeps the Disposable and starts the indicators, onNext shows the content and then
 * calls onSuccess, and onError and onComplete end the indicators. onError also picks the content
 * or error page and shows a toast. Subclasses that override onError call super first, as
 * AccountPresenter does.
 */
package app.api2;

import android.text.TextUtils;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.core.http.ApiException;
import com.telvito.qyyz.gdw.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for the app's requests: subclasses get each value in onSuccess. With a view it also
 * drives the view while the request runs:
 * <ul>
 * <li>showState true: the view's state page shows loading on subscribe (onLoad), the content on a
 * value or on completion without one (onData) and the error page when the request failed to reach the server (onError, from
 * which the user can reload); when the server refused it (ApiException) the content stays.</li>
 * <li>loading {@link #LOADING_DIALOG}: the progress dialog shows on subscribe (onShow) and closes
 * when the request ends (onDismiss).</li>
 * <li>On failure the view always toasts the server's message (ApiException) or the network error
 * text.</li>
 * </ul>
 * Without a view (the no-argument constructor) failures are ignored.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    /** The loading argument that shows the progress dialog. */
    public static final int LOADING_DIALOG = 1;

    /**
     * May be null; every view call checks it first.
     */
    private final BaseContract.BaseView view;
    private final boolean showState;
    private final int loading;
    /**
     * Set in onSubscribe and null until then, which stopTask allows for.
     */
    private Disposable disposable;

    public BaseObserver() {
        this(null, false, 0);
    }

    public BaseObserver(BaseContract.BaseView view) {
        this(view, false, 0);
    }

    public BaseObserver(BaseContract.BaseView view, int loading) {
        this(view, false, loading);
    }

    public BaseObserver(BaseContract.BaseView view, boolean showState) {
        this(view, showState, 0);
    }

    /**
     * Any loading value other than LOADING_DIALOG, such as 0, shows no dialog.
     */
    public BaseObserver(BaseContract.BaseView view, boolean showState, int loading) {
        this.view = view;
        this.showState = showState;
        this.loading = loading;
    }

    public abstract void onSuccess(T data);

    /** Disposes the subscription this observer was handed, stopping a polling request. */
    public void stopTask() {
        // Disposing sends no onError or onComplete, so a dialog or loading page this observer
        // opened is not closed by it.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored before the view check so that stopTask also works for observers without a view.
        disposable = d;
        if (view == null) {
            return;
        }
        if (showState) {
            view.onLoad();
        }
        if (loading == LOADING_DIALOG) {
            view.onShow();
        }
    }

    @Override
    public void onNext(T t) {
        if (view != null && showState) {
            view.onData();
        }
        // Runs after onData, so the content page is already showing when the subclass reacts.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (view == null) {
            return;
        }
        if (showState) {
            // The server answered, so the content page stays; any other throwable switches to the
            // error page.
            if (e instanceof ApiException) {
                view.onData();
            } else {
                view.onError();
            }
        }
        if (loading == LOADING_DIALOG) {
            view.onDismiss();
        }
        if (e instanceof ApiException) {
            String msg = ((ApiException) e).getErrMsg();
            // An empty server message shows no toast at all.
            if (!TextUtils.isEmpty(msg)) {
                view.toast(msg);
            }
        } else {
            view.toast(R.string.text_network_error);
        }
    }

    @Override
    public void onComplete() {
        if (view != null && showState) {
            view.onData();
        }
        if (view != null && loading == LOADING_DIALOG) {
            view.onDismiss();
        }
    }
}
