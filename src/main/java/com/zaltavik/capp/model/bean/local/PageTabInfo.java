/*
 * Tab descriptor whose bid and logo can only be read, while title and subTitle can be overwritten
 * after it is filled, so a tab can be relabelled without replacing the object.
 */
package com.zaltavik.capp.model.bean.local;

public class PageTabInfo {

    private String bid;
    private String logo;
    private String subTitle;
    private String title;

    public String getBid() {
        return bid;
    }

    public String getLogo() {
        return logo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
