/*
 * Holds optional request parameters that are filled only through setters; every field starts as
 * null, so any field never set stays null.
 */
package com.zaltavik.capp.model.http.request;

/**
 * Request body shared by the calls that need no bean of their own; unset fields are left out.
 */
public class BaseRequest {

    /**
     * Boxed Integer rather than int, so an unset page stays null instead of 0.
     */
    private Integer page;
    private String type;
    private String itype;
    private String end_at;
    private String min_red;
    private String max_red;
    private String month_at;
    private String order_id;
    private String goods_id;
    private String good_type;
    private String sid;
    private String q;
    private String trade_parent_id;
    private String data;
    private String debug;

    /**
     * Takes a primitive, so once this is called, page can no longer go back to null; setPage(0)
     * stores 0.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Passing null puts type back to unset, unlike setPage.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setMin_red(String min_red) {
        this.min_red = min_red;
    }

    public void setMax_red(String max_red) {
        this.max_red = max_red;
    }

    public void setMonth_at(String month_at) {
        this.month_at = month_at;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setTrade_parent_id(String trade_parent_id) {
        this.trade_parent_id = trade_parent_id;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Like the other String setters, this stores any value as given, empty included, with no
     * checks.
     */
    public void setDebug(String debug) {
        this.debug = debug;
    }
}
