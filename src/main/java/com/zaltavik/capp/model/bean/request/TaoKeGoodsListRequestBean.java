/*
 * Carries the filters for a goods-list query: paging, list and item ids, goods identifiers and
 * several short keys, all of them settable only. A caller fills the subset a given query needs and
 * leaves the rest null. page is the only int field and starts at 0.
 */
package com.zaltavik.capp.model.bean.request;

public class TaoKeGoodsListRequestBean {

    private String aid;
    private String bid;
    private String good_type;
    /**
     * goods_id, goods_sign, good_type and search_id share names with getters on
     * CouponGoodsResponseDetailsBean, so their values can be copied from a goods entry.
     */
    private String goods_id;
    private String goods_sign;
    private String id;
    private String key;
    private String list_id;
    private int page;
    private String search_id;
    private String status;

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_sign(String goods_sign) {
        this.goods_sign = goods_sign;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
