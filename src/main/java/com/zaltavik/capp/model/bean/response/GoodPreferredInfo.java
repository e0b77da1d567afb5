package com.zaltavik.capp.model.bean.response;

public class GoodPreferredInfo {

    public static class Message {
    }
}
