/*
 * Describes one goods entry: titles, prices, coupon data, images, shop info, browse and follow
 * state, and identifiers. Most fields are read as parsed, but a few have setters so a screen can
 * update follow, browse and share values or replace image lists in place. The class nests inside
 * itself through good_info and list, so it serves both as a single item and as a container of
 * items. Through MultiItemEntity, getItemType hands item_type to a multi-type adapter, which
 * chooses a row layout from it.
 */
package com.zaltavik.capp.model.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an entry succeeds only if every object reachable from its fields is also
 * serializable. That includes the IndexRotation elements of goods_banner and the nested good_info
 * and list entries. No serialVersionUID is declared, so changing members changes the derived id,
 * and older serialized entries no longer load.
 */
public class CouponGoodsResponseDetailsBean implements MultiItemEntity, Serializable {

    private String browse_member_count;
    private String click_url;
    private String coupon_amount;
    private String coupon_end_time;
    /**
     * Coupon counts are ints that default to 0, while the coupon amount, share url and times
     * around them are strings.
     */
    private int coupon_remain_count;
    private String coupon_share_url;
    private String coupon_start_time;
    private int coupon_total_count;
    private String cover_img;
    /**
     * Same class as the outer one. When present it holds the detailed goods record and can carry
     * its own good_info and list, so recursive readers should stop when they reach null.
     */
    private CouponGoodsResponseDetailsBean good_info;
    private String good_price;
    private String good_title;
    private String good_type;
    private List<IndexRotation> goods_banner;
    private String goods_id;
    private String goods_sign;
    /**
     * Reads false when the source omits it, which is the same as an explicit false.
     */
    private boolean has_coupon;
    private String id;
    private List<String> image;
    /**
     * is_browse, is_collect and is_follow are ints rather than booleans, and each defaults to 0.
     * is_browse and is_follow have setters for local updates; is_collect does not.
     */
    private int is_browse;
    private int is_collect;
    private int is_follow;
    private int item_follow_count;
    /**
     * This is the value getItemType returns. It defaults to 0, so an entry that is never given a
     * type reports type 0 to the adapter.
     */
    private int item_type;
    private String lining_price;
    /**
     * Child entries of the same class, which let one response nest a list of goods under an entry.
     */
    private List<CouponGoodsResponseDetailsBean> list;
    private String list_id;
    private String nick;
    private String pict_url;
    private String price_after_discount;
    /**
     * The red envelope amount is a string with a separate unit string, so any arithmetic needs
     * parsing first.
     */
    private String red_envelope_num;
    private String red_envelope_num_unit;
    private String reserve_price;
    private String search_id;
    private String share_red_envelope_num;
    private String shop_img_url;
    private String shop_title;
    private String sid;
    private List<String> small_images;
    private String subhead_color;
    private String subhead_title;
    private String title;
    private String url;
    private String user_type;
    private String volume;

    public String getBrowse_member_count() {
        return browse_member_count;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public int getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public int getCoupon_total_count() {
        return coupon_total_count;
    }

    public String getCover_img() {
        return cover_img;
    }

    public CouponGoodsResponseDetailsBean getGood_info() {
        return good_info;
    }

    public String getGood_price() {
        return good_price;
    }

    public String getGood_title() {
        return good_title;
    }

    public String getGood_type() {
        return good_type;
    }

    public List<IndexRotation> getGoods_banner() {
        return goods_banner;
    }

    /**
     * Stores the list reference passed in, so later changes to that list show through
     * getGoods_banner.
     */
    public void setGoods_banner(List<IndexRotation> goods_banner) {
        this.goods_banner = goods_banner;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_sign() {
        return goods_sign;
    }

    public boolean isHas_coupon() {
        return has_coupon;
    }

    public String getId() {
        return id;
    }

    public List<String> getImage() {
        return image;
    }

    public int getIs_browse() {
        return is_browse;
    }

    /**
     * The setters from here on let a screen change browse state, follow state and the follow count
     * without reloading the entry.
     */
    public void setIs_browse(int is_browse) {
        this.is_browse = is_browse;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getItem_follow_count() {
        return item_follow_count;
    }

    /**
     * Only the count is stored, and nothing here links it to is_follow, so a caller that toggles
     * follow must update both.
     */
    public void setItem_follow_count(int item_follow_count) {
        this.item_follow_count = item_follow_count;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getLining_price() {
        return lining_price;
    }

    public List<CouponGoodsResponseDetailsBean> getList() {
        return list;
    }

    public String getList_id() {
        return list_id;
    }

    public String getNick() {
        return nick;
    }

    public String getPict_url() {
        return pict_url;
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

    public String getReserve_price() {
        return reserve_price;
    }

    public String getSearch_id() {
        return search_id;
    }

    public String getShare_red_envelope_num() {
        return share_red_envelope_num;
    }

    public void setShare_red_envelope_num(String share_red_envelope_num) {
        this.share_red_envelope_num = share_red_envelope_num;
    }

    public String getShop_img_url() {
        return shop_img_url;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getSid() {
        return sid;
    }

    public List<String> getSmall_images() {
        return small_images;
    }

    /**
     * Stores the given list reference itself, so the caller and the bean share one list.
     */
    public void setSmall_images(List<String> small_images) {
        this.small_images = small_images;
    }

    public String getSubhead_color() {
        return subhead_color;
    }

    public String getSubhead_title() {
        return subhead_title;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Required by MultiItemEntity. It returns item_type unchanged, with no mapping and no default
     * other than the int's 0.
     */
    @Override
    public int getItemType() {
        return item_type;
    }
}
