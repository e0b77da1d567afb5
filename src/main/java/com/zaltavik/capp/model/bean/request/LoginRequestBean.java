/*
 * Write-only login request holding code, mobile and register_id strings.
 */
package com.zaltavik.capp.model.bean.request;

public class LoginRequestBean {

    /**
     * WECHAT_CODE is only a public constant; no field or setter in this class uses it.
     */
    public static final String WECHAT_CODE = "wechat_code";

    private String code;
    private String mobile;
    private String register_id;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegister_id(String register_id) {
        this.register_id = register_id;
    }
}
