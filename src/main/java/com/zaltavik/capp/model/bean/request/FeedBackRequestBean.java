/*
 * Write-only request holding text content, a type and a list of image strings.
 */
package com.zaltavik.capp.model.bean.request;

import java.util.List;

public class FeedBackRequestBean {

    private String content;
    private List<String> images;
    private String type;

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The list reference is stored as given, so any later change the caller makes to that list
     * shows through here.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setType(String type) {
        this.type = type;
    }
}
