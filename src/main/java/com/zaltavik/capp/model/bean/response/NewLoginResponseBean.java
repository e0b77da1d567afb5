/*
 * Login result reduced to a token, a mobile number and an int is_pay_password flag that defaults
 * to 0 when unset.
 */
package com.zaltavik.capp.model.bean.response;

public class NewLoginResponseBean {

    private int is_pay_password;
    private String mobile;
    private String token;

    public int getIs_pay_password() {
        return is_pay_password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }
}
