/*
 * Write-only request with fourteen fields covering an item's ids, links, title, image and price,
 * plus paging. Each field starts null, or 0 for page, and keeps that value unless its setter is
 * called.
 */
package com.zaltavik.capp.model.bean.request;

public class CollectRequestBean {

    private String click_url;
    /**
     * The field and its setter both use the name conllect_type; renaming only one of them breaks
     * the match with the name that reflection reads.
     */
    private String conllect_type;
    private String coupon_share_url;
    /**
     * good_price is a String, so the price goes in as text and its formatting, such as 9.90 versus
     * 9.9, is up to the caller.
     */
    private String good_price;
    private String good_type;
    private String goods_id;
    private String goods_sign;
    private String id;
    private String item_id;
    private String item_img;
    private String item_title;
    /**
     * page is the only int field, so it reads 0 until set.
     */
    private int page;
    private String search_id;
    private String url;

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public void setConllect_type(String conllect_type) {
        this.conllect_type = conllect_type;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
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

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_img(String item_img) {
        this.item_img = item_img;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
