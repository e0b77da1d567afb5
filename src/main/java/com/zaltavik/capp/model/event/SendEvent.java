package com.zaltavik.capp.model.event;

/**
 * Event posted on RxBus: a type code, an optional string and an optional payload.
 */
public class SendEvent<T> {

    private String string;
    /**
     * type is the only field always given. string and data may each be null.
     */
    private int type;
    private T data;

    /**
     * This form leaves data null, so getData returns null for these events.
     */
    public SendEvent(String string, int type) {
        this.string = string;
        this.type = type;
    }

    public SendEvent(String string, int type, T data) {
        this.string = string;
        this.type = type;
        this.data = data;
    }

    public String getString() {
        return string;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
