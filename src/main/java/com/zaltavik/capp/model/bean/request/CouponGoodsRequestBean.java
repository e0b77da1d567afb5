/*
 * Write-only paging request: good_type and list_id are strings that stay null if unset, while page
 * is an int that starts at 0.
 */
package com.zaltavik.capp.model.bean.request;

public class CouponGoodsRequestBean {

    private String good_type;
    private String list_id;
    private int page;

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
