/*
 * Holds a feedback option's title and a selected flag. selected starts false, and both fields
 * change only through their setters.
 */
package com.zaltavik.capp.model.bean.response;

public class FeedBackBean {

    private boolean selected;
    private String title;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
