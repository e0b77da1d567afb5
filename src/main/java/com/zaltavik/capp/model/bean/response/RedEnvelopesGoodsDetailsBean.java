package com.zaltavik.capp.model.bean.response;

public class RedEnvelopesGoodsDetailsBean {

    private String goods_id;

    public String getGoods_id() {
        return goods_id;
    }
}
