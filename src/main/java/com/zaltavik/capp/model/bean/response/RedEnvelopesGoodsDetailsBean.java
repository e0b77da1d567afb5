/*
 * Read-only goods entry with its id, title, main media URL, price and red envelope number as
 * Strings, and sale_count as an int that reads 0 when unset. Nothing here converts price or red
 * envelope number into numbers.
 */
package com.zaltavik.capp.model.bean.response;

public class RedEnvelopesGoodsDetailsBean {

    private String good_main_media_url;
    private String good_price;
    private String good_title;
    private String goods_id;
    private String red_envelope_num;
    private int sale_count;

    public String getGood_main_media_url() {
        return good_main_media_url;
    }

    public String getGood_price() {
        return good_price;
    }

    public String getGood_title() {
        return good_title;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getRed_envelope_num() {
        return red_envelope_num;
    }

    public int getSale_count() {
        return sale_count;
    }
}
