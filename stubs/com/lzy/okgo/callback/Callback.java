package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo's Callback (com.lzy.okgo), which no registry serves here: what a request reports, all on
 * the main thread except convertResponse, which runs on OkHttp's worker thread.
 */
public interface Callback<T> {

    void onStart();

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
