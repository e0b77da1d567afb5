/*
 * Write-only paging request for orders: five string filters default to null, and page, the only
 * int, defaults to 0.
 */
package com.zaltavik.capp.model.bean.request;

public class GroupOrderListRequestBean {

    private String good_type;
    private String order_status;
    private String order_type;
    private int page;
    /**
     * q is stored as given with no trimming, so an empty string and null remain distinct.
     */
    private String q;
    private String type;

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setType(String type) {
        this.type = type;
    }
}
