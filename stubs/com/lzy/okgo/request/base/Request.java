package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

/**
 * Stand-in for OkGo's Request (com.lzy.okgo), which no registry serves here: a request handed on to OkHttp;
 * execute() enqueues it and reports to the Callback on the main thread.
 */
public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;

    public Request(String url) {
        this.url = url;
    }

    /**
     * Kept for the caller: nothing cancels requests by tag here.
     */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    /**
     * The request is only a GET of the URL. Unlike OkGo, this stub reads no cache mode, headers or
     * params.
     */
    public void execute(final Callback<T> callback) {
        MAIN.post(callback::onStart);
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest(new okhttp3.Request.Builder()));
        } catch (IllegalArgumentException e) {
            deliver(callback, Response.<T>error(e, null, null));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e, call, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliver(callback, Response.<T>error(
                            new IOException("HTTP " + response.code() + " " + response.message()), call, response));
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    deliver(callback, Response.success(body, call, response));
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(t, call, response));
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        MAIN.post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
