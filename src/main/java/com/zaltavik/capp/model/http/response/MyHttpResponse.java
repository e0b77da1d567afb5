package com.zaltavik.capp.model.http.response;

import com.zaltavik.capp.model.bean.response.VersionResponBean;

/**
 * Envelope of every app API reply: {"code":..,"msg":..,"data":..,"info":..}.
 * info carries the new version when code is 3002.
 */
public class MyHttpResponse<T> {

    /**
     * Status code of the reply; 3002 means info holds a new version.
     */
    private int code;
    private String msg;
    private T data;
    private VersionResponBean info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public VersionResponBean getInfo() {
        return info;
    }

    /**
     * data wrapped so that a null payload can still travel through RxJava.
     */
    public Optional<T> transform() {
        // A new holder on each call, so even a null data gives a non-null Optional.
        return new Optional<>(data);
    }
}
