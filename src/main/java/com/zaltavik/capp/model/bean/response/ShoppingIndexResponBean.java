/*
 * Holds aid, bid and key Strings, while h_json nests more instances of this same class, so entries
 * can nest to any depth.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class ShoppingIndexResponBean {

    private String aid;
    private String bid;
    private List<ShoppingIndexResponBean> h_json;
    private String key;

    public String getAid() {
        return aid;
    }

    public String getBid() {
        return bid;
    }

    public List<ShoppingIndexResponBean> getH_json() {
        return h_json;
    }

    public String getKey() {
        return key;
    }
}
