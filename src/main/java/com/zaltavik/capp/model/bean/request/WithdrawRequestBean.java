/*
 * Pairs a pay password with a withdraw fee. The fee is kept as text, and neither value is checked
 * here.
 */
package com.zaltavik.capp.model.bean.request;

public class WithdrawRequestBean {

    private String pay_password;
    private String withdraw_fee;

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setWithdraw_fee(String withdraw_fee) {
        this.withdraw_fee = withdraw_fee;
    }
}
