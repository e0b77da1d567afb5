/*
 * Carries a login result: the token, mid, mobile number, relation_id and special_id, plus flags.
 * check_mobile is a boolean, while is_pay_password, is_pdd_auth and is_tbk_auth are ints, so
 * callers compare those to numbers; an unset int reads as 0.
 */
package com.zaltavik.capp.model.bean.response;

public class LoginResponBean {

    private boolean check_mobile;
    private int is_pay_password;
    private int is_pdd_auth;
    private int is_tbk_auth;
    private String mid;
    private String mobile;
    private String relation_id;
    private String special_id;
    private String token;

    public boolean isCheck_mobile() {
        return check_mobile;
    }

    public int getIs_pay_password() {
        return is_pay_password;
    }

    public int getIs_pdd_auth() {
        return is_pdd_auth;
    }

    public int getIs_tbk_auth() {
        return is_tbk_auth;
    }

    public String getMid() {
        return mid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public String getToken() {
        return token;
    }
}
