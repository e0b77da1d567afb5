/*
 * Holds a share entry's url and id plus a checked flag. checked starts false and changes only
 * through setChecked; id can be set but not read here.
 */
package com.zaltavik.capp.model.bean.response;

public class CreateShareResponBean {

    private boolean checked;
    private int id;
    private String url;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
