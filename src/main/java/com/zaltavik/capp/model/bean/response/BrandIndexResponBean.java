/*
 * Pairs a PageTabInfo brand header with a list of goods entries. Both are read-only and may be
 * null when not supplied.
 */
package com.zaltavik.capp.model.bean.response;

import com.zaltavik.capp.model.bean.local.PageTabInfo;

import java.util.List;

public class BrandIndexResponBean {

    private PageTabInfo brand;
    private List<CouponGoodsResponseDetailsBean> good_list;

    public PageTabInfo getBrand() {
        return brand;
    }

    public List<CouponGoodsResponseDetailsBean> getGood_list() {
        return good_list;
    }
}
