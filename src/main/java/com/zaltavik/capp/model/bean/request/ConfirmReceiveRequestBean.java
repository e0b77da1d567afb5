/*
 * Write-only request holding an order_id and a good_type, both strings that stay null until their
 * setters run.
 */
package com.zaltavik.capp.model.bean.request;

public class ConfirmReceiveRequestBean {

    private String good_type;
    private String order_id;

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
