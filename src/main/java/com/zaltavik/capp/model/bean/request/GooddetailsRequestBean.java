/*
 * Write-only order request holding seven strings, among them purchase_count as text and a
 * password; this class validates and transforms nothing on the way in.
 */
package com.zaltavik.capp.model.bean.request;

public class GooddetailsRequestBean {

    private String address_id;
    private String goods_id;
    private String order_remark;
    private String password;
    private String purchase_count;
    /**
     * red_id stays null unless its setter runs, so it can be left out of a request.
     */
    private String red_id;
    private String spec_id;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setOrder_remark(String order_remark) {
        this.order_remark = order_remark;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPurchase_count(String purchase_count) {
        this.purchase_count = purchase_count;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }
}
