/*
 * Read-only holder returned singly by many RetrofitHelper calls, such as getHotSale, getNewPeople
 * and getTrendFan, and as a list by getPddGoodsCats and getTaobaoCateOne. It has no setters, so
 * values arrive only by filling the fields directly.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class TaokeListHeadInfoResponBean {

    private String bg_color;
    private String cat_id;
    private String cat_name;
    private String cover_img;
    /**
     * Same element type that getTbkActivityShopping returns on its own; it stays null unless
     * filled, so check it before iterating.
     */
    private List<ShoppingIndexResponBean> h_json;
    private String name;
    private String tb_cid;
    private String title;

    public String getBg_color() {
        return bg_color;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public List<ShoppingIndexResponBean> getH_json() {
        return h_json;
    }

    public String getName() {
        return name;
    }

    public String getTb_cid() {
        return tb_cid;
    }

    public String getTitle() {
        return title;
    }
}
