/*
 * Write-only request holding four strings: integral and water_drop amounts, a mobile number and
 * pay_password, all kept as text with no check or conversion here.
 */
package com.zaltavik.capp.model.bean.request;

public class IntegralGiveRequestBean {

    private String integral;
    private String mobile;
    private String pay_password;
    private String water_drop;

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setWater_drop(String water_drop) {
        this.water_drop = water_drop;
    }
}
