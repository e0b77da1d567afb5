package com.stx.xhb.androidx.entity;

/**
 * Stand-in for XBanner's BaseBannerInfo (com.stx.xhb.androidx.entity), which no registry serves here:
 * one page of banner data.
 */
public interface BaseBannerInfo {

    /** The page's image (usually a URL), for the XBannerAdapter that loads it. */
    Object getXBannerUrl();

    String getXBannerTitle();
}
