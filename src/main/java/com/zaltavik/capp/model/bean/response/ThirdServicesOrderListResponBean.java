/*
 * Read-only order row returned in lists by getHuafeiOrderList and getMyOilOrderList and singly by
 * getHuafeiOrderInfo. Money fields are Strings. status is an int that reads 0 when never filled,
 * and status_text is a separate String that no code here ties to it.
 */
package com.zaltavik.capp.model.bean.response;

public class ThirdServicesOrderListResponBean {

    private String created_at;
    private String huafei_fee;
    private String mobile;
    private String order_id;
    private String order_image;
    private String pay_fee;
    private int status;
    private String status_text;

    public String getCreated_at() {
        return created_at;
    }

    public String getHuafei_fee() {
        return huafei_fee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_image() {
        return order_image;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }
}
