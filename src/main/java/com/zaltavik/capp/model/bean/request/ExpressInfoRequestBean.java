/*
 * Write-only holder of a single order_id string, which is null until set.
 */
package com.zaltavik.capp.model.bean.request;

public class ExpressInfoRequestBean {

    private String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
