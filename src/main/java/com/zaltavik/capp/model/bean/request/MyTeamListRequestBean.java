/*
 * Carries the parameters of a team-list query. A caller sets the paging, type and filter fields,
 * and only position and remark can be read back. The string constants are the values defined for
 * the type field.
 */
package com.zaltavik.capp.model.bean.request;

public class MyTeamListRequestBean {

    /**
     * These are candidate values for setType. Nothing in the class limits type to them, so any
     * string passed is kept unchanged.
     */
    public static final String ALL = "all";
    public static final String GENERAL = "general";
    public static final String LS_MEMBER = "ls_member";
    public static final String SHOPPERS = "shoppers";
    public static final String TODAY_ACTIVE = "today_active";
    public static final String TODAY_ADD = "today_add";
    public static final String TODAY_ORDER = "today_order";
    public static final String ZT = "zt";

    private String mid;
    /**
     * page and position are ints and read as 0 when never set.
     */
    private int page;
    private int position;
    private String q;
    private String remark;
    private String type;

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }
}
