/*
 * Read-only payload of getAlipayInfoWithBalance. balance is a String, while is_pay_password and
 * withdraw_service_fee_rate are ints that read 0 when never filled, so 0 cannot be told apart from
 * absent.
 */
package com.zaltavik.capp.model.bean.response;

public class ZfbInfoBean {

    private String alipay;
    private String alipay_name;
    private String balance;
    private int is_pay_password;
    private int withdraw_service_fee_rate;

    public String getAlipay() {
        return alipay;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public String getBalance() {
        return balance;
    }

    public int getIs_pay_password() {
        return is_pay_password;
    }

    public int getWithdraw_service_fee_rate() {
        return withdraw_service_fee_rate;
    }
}
