/*
 * Describes a home recommendation block: an image, a target type and address, an is_auth string, a
 * list id, and a list of goods entries. banner_left and banner_right are lists of the same class,
 * so each banner item reuses these fields for its own image and target. title has a setter but no
 * getter, so it can be written but not read through this class.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class HomeRecommendResponseBean {

    private List<HomeRecommendResponseBean> banner_left;
    private List<HomeRecommendResponseBean> banner_right;
    private String image_url;
    private String is_auth;
    private List<CouponGoodsResponseDetailsBean> list;
    private String list_id;
    private String target_address;
    private String target_type;
    private String title;

    public List<HomeRecommendResponseBean> getBanner_left() {
        return banner_left;
    }

    public List<HomeRecommendResponseBean> getBanner_right() {
        return banner_right;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public List<CouponGoodsResponseDetailsBean> getList() {
        return list;
    }

    public String getList_id() {
        return list_id;
    }

    public String getTarget_address() {
        return target_address;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
