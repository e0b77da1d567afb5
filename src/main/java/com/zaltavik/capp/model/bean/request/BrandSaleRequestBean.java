/*
 * Write-only request that pairs a bid string with an int page, which is 0 until set.
 */
package com.zaltavik.capp.model.bean.request;

public class BrandSaleRequestBean {

    private String bid;
    private int page;

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
