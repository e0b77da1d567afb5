/*
 * Describes an SMS code request: a mobile number, a type, and an is_login flag kept as a string
 * rather than a boolean.
 */
package com.zaltavik.capp.model.bean.request;

public class SmsCodeRequestBean {

    /**
     * Predefined values for setType. The class never assigns type itself, so type stays null
     * unless the caller sets it.
     */
    public static final String LOGIN = "login";
    public static final String MOBILE = "mobile";
    public static final String OLD_BIND_MOBILE = "old_bind_mobile";

    private String is_login;
    private String mobile;
    private String type;

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
