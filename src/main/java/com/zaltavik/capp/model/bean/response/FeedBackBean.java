package com.zaltavik.capp.model.bean.response;

public class FeedBackBean {

    private boolean selected;
    private String title;

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }
}
