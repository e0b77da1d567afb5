/*
 * Wraps one goods entry with an is_select flag. The flag defaults to false and the entry to null
 * when absent.
 */
package com.zaltavik.capp.model.bean.response;

public class EPasswordResponBean {

    private CouponGoodsResponseDetailsBean good_info;
    private boolean is_select;

    public CouponGoodsResponseDetailsBean getGood_info() {
        return good_info;
    }

    public boolean isIs_select() {
        return is_select;
    }
}
