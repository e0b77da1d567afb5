package com.zaltavik.capp.widget;

import android.text.TextUtils;

import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.http.exception.ApiException;
import com.zaltavik.capp.util.LoadingDialogUtils;

import java.io.IOException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.HttpException;

/**
 * Subscriber for requests made on behalf of a screen. Subclasses handle onNext; on an error this
 * class closes the loading dialog and, when a view was given, reports to it:
 * <ul>
 * <li>showErrorMsg: the message given to the constructor if not empty, otherwise the server
 * message of an ApiException or a generic HTTP/network message; nothing for a 3001 reply, whose
 * notice RxUtil already shows;</li>
 * <li>stateError: switches the view to its error state.</li>
 * </ul>
 * Both are on by default; (view, showErrorMsg, showErrorState) chooses them. The view may be null.
 * mCompositeDisposable holds this subscriber, so clearing it ends the subscription.
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    /** The message RxUtil gives a reply whose text the server's notice popup already shows (code 3001). */
    private static final String NOTICE_SHOWN = "#########";

    protected CompositeDisposable mCompositeDisposable;
    private final BaseView baseView;
    private final String errorMsg;
    private final boolean showErrorMsg;
    private final boolean showErrorState;

    public CommonSubscriber(BaseView view) {
        this(view, null, true, true);
    }

    public CommonSubscriber(BaseView view, String errorMsg) {
        this(view, errorMsg, true, true);
    }

    public CommonSubscriber(BaseView view, boolean showErrorMsg, boolean showErrorState) {
        this(view, null, showErrorMsg, showErrorState);
    }

    private CommonSubscriber(BaseView view, String errorMsg, boolean showErrorMsg, boolean showErrorState) {
        this.baseView = view;
        this.errorMsg = errorMsg;
        this.showErrorMsg = showErrorMsg;
        this.showErrorState = showErrorState;
        // The subscriber registers itself, so disposing mCompositeDisposable cancels this
        // subscription.
        this.mCompositeDisposable = new CompositeDisposable();
        this.mCompositeDisposable.add(this);
    }

    @Override
    public void onError(Throwable e) {
        // The dialog closes before the view check, so it is dismissed even with no view.
        LoadingDialogUtils.dismissDialog_ios();
        if (baseView == null) {
            return;
        }
        // equals on the constant also copes with an exception whose message is null.
        if (showErrorMsg && !NOTICE_SHOWN.equals(e.getMessage())) {
            baseView.showErrorMsg(messageOf(e));
        }
        if (showErrorState) {
            baseView.stateError();
        }
    }

    /**
     * Nothing to do on completion; subclasses override when they need it.
     */
    @Override
    public void onComplete() {
    }

    private String messageOf(Throwable e) {
        // A constructor message wins over everything, even the server text of an ApiException.
        if (!TextUtils.isEmpty(errorMsg)) {
            return errorMsg;
        }
        if (e instanceof ApiException) {
            return e.getMessage();
        }
        if (e instanceof HttpException) {
            return App.getInstance().getString(R.string.core_error_http);
        }
        // Connection failures such as timeouts arrive as IOException.
        if (e instanceof IOException) {
            return App.getInstance().getString(R.string.core_error_network);
        }
        // Any other error shows its own message, which may be null.
        return e.getMessage();
    }
}
