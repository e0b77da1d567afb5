/*
 * Groups a login type with a nested LoginInfo that holds a mobile number and a code. The outer
 * bean only stores the LoginInfo reference it is given.
 */
package com.zaltavik.capp.model.bean.request;

public class NewLoginRequestBean {

    public static final String MOBILE = "mobile";

    private LoginInfo info;
    private String type;

    public void setInfo(LoginInfo info) {
        this.info = info;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Filled separately and attached with setInfo. Because the same object is held, later changes
     * to it show through the outer bean.
     */
    public static class LoginInfo {

        private String code;
        private String mobile;

        public void setCode(String code) {
            this.code = code;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
