/*
 * Pairs a code with a pay password, both plain strings set through setters. Neither is checked or
 * changed here, so whatever the caller passes is kept as is.
 */
package com.zaltavik.capp.model.bean.request;

public class PayPasswordRequestBean {

    private String code;
    private String pay_password;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }
}
