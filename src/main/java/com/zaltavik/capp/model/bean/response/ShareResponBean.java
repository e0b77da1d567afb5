/*
 * Holds read-only share_image and share_text Strings for one share.
 */
package com.zaltavik.capp.model.bean.response;

public class ShareResponBean {

    private String share_image;
    private String share_text;

    public String getShare_image() {
        return share_image;
    }

    public String getShare_text() {
        return share_text;
    }
}
