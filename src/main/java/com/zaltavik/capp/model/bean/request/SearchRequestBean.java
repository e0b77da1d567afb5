/*
 * Holds the single q string; setQ is its only member, and q stays null until it is called.
 */
package com.zaltavik.capp.model.bean.request;

public class SearchRequestBean {

    private String q;

    public void setQ(String q) {
        this.q = q;
    }
}
