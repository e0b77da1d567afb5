/*
 * Holds one text tag with an id. The selected flag has a setter, so a list can toggle tags in
 * place; id has a setter but no getter.
 */
package com.zaltavik.capp.model.bean.response;

public class IntenestTagResponBean {

    private int id;
    private boolean selected;
    private String text;

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
