/*
 * Collects the sections of a mixed index response. Most sections share the IndexMixed shape: cover
 * image, title, description, subtitle color, target, and a list of goods entries. brand_sale and
 * good_preferred are plain goods lists, and flash_sale pairs a goods list with a FlashSaleTime.
 * Any section absent from the source is null, so each getter's result needs a null check before
 * use.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class IndexMixedResponseBean {

    /**
     * Each IndexMixed field is an independent section object. They share no data, and reading one
     * never fills another.
     */
    private IndexMixed big_coupon;
    private IndexMixed billion_allowance;
    private IndexMixed book_mark;
    /**
     * Unlike the sections around it, this is a bare goods list with no title or target of its own.
     */
    private List<CouponGoodsResponseDetailsBean> brand_sale;
    private IndexMixed broup_subsidy;
    private IndexMixed daily_hot_style;
    private IndexMixed epidemic_prefecture;
    /**
     * Flash sale data nests one level deeper: goods come from getGood_list and timing from
     * getTime, and either can be null.
     */
    private FlashSale flash_sale;
    private List<CouponGoodsResponseDetailsBean> good_preferred;
    private IndexMixed good_selection;
    private IndexMixed hot_sale;
    private IndexMixed more_purchase;
    private IndexMixed national_strike;

    public IndexMixed getBig_coupon() {
        return big_coupon;
    }

    public IndexMixed getBillion_allowance() {
        return billion_allowance;
    }

    public IndexMixed getBook_mark() {
        return book_mark;
    }

    public List<CouponGoodsResponseDetailsBean> getBrand_sale() {
        return brand_sale;
    }

    public IndexMixed getBroup_subsidy() {
        return broup_subsidy;
    }

    public IndexMixed getDaily_hot_style() {
        return daily_hot_style;
    }

    public IndexMixed getEpidemic_prefecture() {
        return epidemic_prefecture;
    }

    public FlashSale getFlash_sale() {
        return flash_sale;
    }

    public List<CouponGoodsResponseDetailsBean> getGood_preferred() {
        return good_preferred;
    }

    public IndexMixed getGood_selection() {
        return good_selection;
    }

    public IndexMixed getHot_sale() {
        return hot_sale;
    }

    public IndexMixed getMore_purchase() {
        return more_purchase;
    }

    public IndexMixed getNational_strike() {
        return national_strike;
    }

    /**
     * Timing for the flash sale: sale_ing is a string and sale_next_timestamp is an int. An int
     * holds at most 2147483647, so a larger value does not fit, and a missing value reads as 0,
     * which cannot be told apart from an explicit 0.
     */
    public static class FlashSaleTime {

        private String sale_ing;
        private int sale_next_timestamp;

        public String getSale_ing() {
            return sale_ing;
        }

        public int getSale_next_timestamp() {
            return sale_next_timestamp;
        }
    }

    /**
     * Shared section shape. Unlike the outer getters, its display fields have setters, so code can
     * fill or override the title, description, cover, subtitle color and target on a section.
     * is_auth and self_cover stay read-only.
     */
    public static class IndexMixed {

        private String cover_img;
        private String desc;
        private String is_auth;
        /**
         * Goods entries shown in the section, which may be null or empty.
         */
        private List<CouponGoodsResponseDetailsBean> self_cover;
        private String subhead_color;
        private String target_address;
        private String target_type;
        private String title;

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public List<CouponGoodsResponseDetailsBean> getSelf_cover() {
            return self_cover;
        }

        public String getSubhead_color() {
            return subhead_color;
        }

        public void setSubhead_color(String subhead_color) {
            this.subhead_color = subhead_color;
        }

        public String getTarget_address() {
            return target_address;
        }

        public void setTarget_address(String target_address) {
            this.target_address = target_address;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds the flash sale's goods list and its timing, both read-only.
     */
    public static class FlashSale {

        private List<CouponGoodsResponseDetailsBean> good_list;
        private FlashSaleTime time;

        public List<CouponGoodsResponseDetailsBean> getGood_list() {
            return good_list;
        }

        public FlashSaleTime getTime() {
            return time;
        }
    }
}
