/*
 * Collects an id card number, a mobile number and a real name as plain strings. The class does no
 * format or length checks, so any validation belongs to the caller.
 */
package com.zaltavik.capp.model.bean.request;

public class RealnameCertificationRequestBean {

    private String id_card;
    private String mobile;
    private String real_name;

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
