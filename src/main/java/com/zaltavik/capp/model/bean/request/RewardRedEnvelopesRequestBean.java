/*
 * Identifies one goods item by type, id, sign, search id and sid, all strings. These share names
 * with getters on CouponGoodsResponseDetailsBean, so a caller can copy them across from a goods
 * entry.
 */
package com.zaltavik.capp.model.bean.request;

public class RewardRedEnvelopesRequestBean {

    private String good_type;
    private String goods_id;
    private String goods_sign;
    private String search_id;
    private String sid;

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_sign(String goods_sign) {
        this.goods_sign = goods_sign;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
