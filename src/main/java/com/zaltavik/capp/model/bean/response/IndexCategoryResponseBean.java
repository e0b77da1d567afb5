/*
 * Describes a category node with a title, icon url, banner list, target type and address, and an
 * is_auth string. children holds more nodes of the same class, so categories form a tree that
 * readers walk until children is null or empty.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class IndexCategoryResponseBean {

    private List<IndexRotation> category_banner;
    private String category_icon_url;
    private String category_title;
    private List<IndexCategoryResponseBean> children;
    private String is_auth;
    /**
     * An int set locally through setIsSelect that defaults to 0; it has no getter here.
     */
    private int isSelect;
    private String target_address;
    private String target_type;

    public List<IndexRotation> getCategory_banner() {
        return category_banner;
    }

    public String getCategory_icon_url() {
        return category_icon_url;
    }

    public String getCategory_title() {
        return category_title;
    }

    public List<IndexCategoryResponseBean> getChildren() {
        return children;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getTarget_address() {
        return target_address;
    }

    public String getTarget_type() {
        return target_type;
    }
}
