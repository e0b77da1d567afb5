/*
 * Describes one rotating index entry (image, background colour, title, target) and adapts it to
 * the XBanner library's BaseBannerInfo, so a banner view can show it directly. The banner URL is
 * image_url and the banner title is title. The setters let callers rewrite the image, target and
 * is_auth before display.
 */
package com.zaltavik.capp.model.bean.response;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;

public class IndexRotation implements Serializable, BaseBannerInfo {

    private String bg_color;
    private String image_url;
    private String is_auth;
    private int pop_number;
    private String target_address;
    private String target_type;
    private String title;

    public String getBg_color() {
        return bg_color;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public int getPop_number() {
        return pop_number;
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

    /**
     * Returned as Object because BaseBannerInfo declares it that way; here it is always the
     * image_url String, or null if that was never set.
     */
    @Override
    public Object getXBannerUrl() {
        return image_url;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }
}
