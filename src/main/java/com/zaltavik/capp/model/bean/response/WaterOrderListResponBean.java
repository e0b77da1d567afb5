/*
 * Read-only row returned singly by getIntegralconversioninfo and page by page by
 * getIntegralconversionlist; fund_fee stays a String.
 */
package com.zaltavik.capp.model.bean.response;

public class WaterOrderListResponBean {

    private String created_at;
    private String fund_fee;
    private String id;
    private String title;

    public String getCreated_at() {
        return created_at;
    }

    public String getFund_fee() {
        return fund_fee;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
