/*
 * Write-only paging request: page starts at 0 and the three string filters stay null until they
 * are set.
 */
package com.zaltavik.capp.model.bean.request;

public class BonusListRequestBean {

    /**
     * Public constants that callers can pass to a setter; the class never assigns them to a field
     * itself.
     */
    public static final String BONUS_BEAN = "bonus_bean";
    public static final String STOCK = "stock";

    private String bonus_type;
    private int page;
    private String type;
    private String water_type;

    public void setBonus_type(String bonus_type) {
        this.bonus_type = bonus_type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWater_type(String water_type) {
        this.water_type = water_type;
    }
}
