/*
 * Gathers a phone top-up order: mobile number, pay fee, pay method, pay type and type_of, all
 * strings. Amounts stay as text, so the bean neither parses nor rounds them, and any field not set
 * stays null.
 */
package com.zaltavik.capp.model.bean.request;

public class TelephoneChargesRequestBean {

    private String mobile;
    private String pay_fee;
    private String pay_method;
    private String pay_type;
    private String type_of;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setType_of(String type_of) {
        this.type_of = type_of;
    }
}
