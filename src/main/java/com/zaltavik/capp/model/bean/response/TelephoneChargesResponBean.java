/*
 * Read-only payload of getHuafeiConfig and getMobileHomeLocation; the amounts are Strings. The
 * self-typed list lets one result hold several entries of the same shape.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class TelephoneChargesResponBean {

    private String balance;
    private String desc;
    private String huafei_fee;
    private List<TelephoneChargesResponBean> list;
    private String mobile;
    private String mobile_home_location;
    /**
     * The only mutable field: it starts false and changes only through setSelected, so it never
     * reflects anything unless a caller sets it.
     */
    private boolean selected;

    public String getBalance() {
        return balance;
    }

    public String getDesc() {
        return desc;
    }

    public String getHuafei_fee() {
        return huafei_fee;
    }

    public List<TelephoneChargesResponBean> getList() {
        return list;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_home_location() {
        return mobile_home_location;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
