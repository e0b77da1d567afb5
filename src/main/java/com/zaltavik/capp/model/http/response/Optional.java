package com.zaltavik.capp.model.http.response;

/**
 * Holder for a reply payload that may be null (RxJava 2 does not emit null).
 */
public class Optional<T> {

    private final T optional;

    public Optional(T optional) {
        this.optional = optional;
    }

    /**
     * May return null; callers must check before use.
     */
    public T getIncludeNull() {
        return optional;
    }
}
