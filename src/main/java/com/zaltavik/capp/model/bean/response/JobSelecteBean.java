/*
 * Read-only title with a selected flag; selected starts false and cannot be changed here.
 */
package com.zaltavik.capp.model.bean.response;

public class JobSelecteBean {

    private boolean selected;
    private String title;

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }
}
