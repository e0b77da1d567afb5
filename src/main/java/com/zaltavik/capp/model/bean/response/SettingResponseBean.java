package com.zaltavik.capp.model.bean.response;

public class SettingResponseBean {

    private String alipay;
    private String alipay_name;

    public String getAlipay() {
        return alipay;
    }

    public String getAlipay_name() {
        return alipay_name;
    }
}
