/*
 * Describes one collected goods item with prices, coupon, red envelope count and state flags. Only
 * is_browse and selected can change here, which lets a list mark rows as browsed or selected in
 * place. Every other field is read-only, and prices stay unparsed Strings.
 */
package com.zaltavik.capp.model.bean.response;

public class MyCollectionResponBean {

    private String coupon_amount;
    private String good_price;
    private String goods_id;
    private int good_type;
    /**
     * has_coupon is a boolean, while is_browse and is_failure are ints, so those two flags default
     * to 0 and are compared as numbers.
     */
    private boolean has_coupon;
    private String id;
    private int is_browse;
    private int is_failure;
    private String item_img;
    private String item_title;
    private String price_after_discount;
    private String red_envelope_num;
    private String red_envelope_num_unit;
    /**
     * selected has a setter and starts false on each new instance.
     */
    private boolean selected;
    private String user_type;

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getGood_price() {
        return good_price;
    }

    public int getGood_type() {
        return good_type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public boolean isHas_coupon() {
        return has_coupon;
    }

    public String getId() {
        return id;
    }

    public int getIs_browse() {
        return is_browse;
    }

    public void setIs_browse(int is_browse) {
        this.is_browse = is_browse;
    }

    public int getIs_failure() {
        return is_failure;
    }

    public String getItem_img() {
        return item_img;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getPrice_after_discount() {
        return price_after_discount;
    }

    public String getRed_envelope_num() {
        return red_envelope_num;
    }

    public String getRed_envelope_num_unit() {
        return red_envelope_num_unit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUser_type() {
        return user_type;
    }
}
