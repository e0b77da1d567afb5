/*
 * Holds a recharge fee and a recharge type as strings. The fee is text rather than a number, so no
 * parsing or rounding happens here.
 */
package com.zaltavik.capp.model.bean.request;

public class RechargeInfoRequestBean {

    private String recharge_fee;
    private String recharge_type;

    public void setRecharge_fee(String recharge_fee) {
        this.recharge_fee = recharge_fee;
    }

    public void setRecharge_type(String recharge_type) {
        this.recharge_type = recharge_type;
    }
}
