package com.zaltavik.capp.model.bean.response;

public class RedEnvelopessOrderListResponBean {

    private String good_main_media_url;
    private String good_title;
    private String order_id;
    private String spec_title;

    public String getGood_main_media_url() {
        return good_main_media_url;
    }

    public String getGood_title() {
        return good_title;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSpec_title() {
        return spec_title;
    }
}
