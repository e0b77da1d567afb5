/*
 * Holds one read-only hot keyword string, which is null when absent.
 */
package com.zaltavik.capp.model.bean.response;

public class HotkeywordResponseBean {

    private String hot_keyword;

    public String getHot_keyword() {
        return hot_keyword;
    }
}
