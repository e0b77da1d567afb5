/*
 * Banner item for XBanner whose only data is an image string, which it hands to the banner as the
 * item's URL.
 */
package com.zaltavik.capp.test.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * A banner item that is only an image address.
 */
public class PintuanHomeBannerBean implements BaseBannerInfo {

    private String img;

    public PintuanHomeBannerBean() {
    }

    public PintuanHomeBannerBean(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public Object getXBannerUrl() {
        return img;
    }

    @Override
    public String getXBannerTitle() {
        // This item keeps no title, so the title is always null.
        return null;
    }
}
