/*
 * Write-only request pairing a mobile string with a code string; both stay null until set.
 */
package com.zaltavik.capp.model.bean.request;

public class MobileModifyRequestBean {

    private String code;
    private String mobile;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
