/*
 * Write-only request with two visibility settings stored as strings rather than booleans, so
 * callers supply the exact text; either may be left null.
 */
package com.zaltavik.capp.model.bean.request;

public class MemberPrivateSettingRequestBean {

    private String is_show_mobile;
    private String is_show_wechat_account;

    public void setIs_show_mobile(String is_show_mobile) {
        this.is_show_mobile = is_show_mobile;
    }

    public void setIs_show_wechat_account(String is_show_wechat_account) {
        this.is_show_wechat_account = is_show_wechat_account;
    }
}
