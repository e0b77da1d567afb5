/*
 * Holds nine reply values, six strings and three ints, each read through its own getter. This
 * class never assigns them, so an unfilled value reads as null for a string and 0 for an int.
 */
package com.zaltavik.capp.model.http.response;

public class NewBaseResponse {

    private String form_data;
    private String huafei_tip;
    private int id;
    private String order_id;
    /**
     * An int field left unfilled reads as 0, so a caller cannot tell a missing value from a real
     * 0.
     */
    private int pay_status;
    private String relation_id;
    private String special_id;
    private String tip;
    private int unread_message_count;

    public String getForm_data() {
        return form_data;
    }

    public String getHuafei_tip() {
        return huafei_tip;
    }

    public int getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public String getTip() {
        return tip;
    }

    public int getUnread_message_count() {
        return unread_message_count;
    }
}
