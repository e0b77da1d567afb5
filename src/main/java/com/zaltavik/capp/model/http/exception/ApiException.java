package com.zaltavik.capp.model.http.exception;

/**
 * Error reply of the API: the server's message and code.
 */
public class ApiException extends RuntimeException {

    /**
     * Kept apart from the message so callers can branch on the code.
     */
    private int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
