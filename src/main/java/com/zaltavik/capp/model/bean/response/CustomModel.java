/*
 * The constructor stores an Activity, a title and an icon url, and no setters exist afterwards.
 * Only the title and icon url can be read back, so callers supply all three at creation.
 */
package com.zaltavik.capp.model.bean.response;

import android.app.Activity;

public class CustomModel {

    private Activity activity;
    private String title;
    private String iconUrl;

    public CustomModel(Activity activity, String title, String iconUrl) {
        this.activity = activity;
        this.title = title;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
