/*
 * Read-only order row returned in lists by getTbkOrderList and singly by getTbkOrderInfo and
 * getTbkOrderBack. Amounts and times stay Strings, so any arithmetic or date handling needs
 * parsing by the caller.
 */
package com.zaltavik.capp.model.bean.response;

public class TbkOrderListResponBean {

    private String alipay_total_price;
    private String item_img;
    private String item_title;
    private String order_id;
    private String order_type;
    /**
     * Both int fields, this one and tk_status, keep Java's default 0 when never filled, so 0
     * cannot be told apart from a missing value.
     */
    private int parent_is_area_agent;
    private String red_envelope;
    private String tb_paid_time;
    private int tk_status;

    public String getAlipay_total_price() {
        return alipay_total_price;
    }

    public String getItem_img() {
        return item_img;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public int getParent_is_area_agent() {
        return parent_is_area_agent;
    }

    public String getRed_envelope() {
        return red_envelope;
    }

    public String getTb_paid_time() {
        return tb_paid_time;
    }

    public int getTk_status() {
        return tk_status;
    }
}
