/*
 * Holds two read-only Strings, pay_param and pay_source, passed on unparsed.
 */
package com.zaltavik.capp.model.bean.response;

public class RechargeInfoResponBean {

    private String pay_param;
    private String pay_source;

    public String getPay_param() {
        return pay_param;
    }

    public String getPay_source() {
        return pay_source;
    }
}
