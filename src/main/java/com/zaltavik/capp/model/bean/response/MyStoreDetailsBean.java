/*
 * Read-only detail of one store: name, address, logo, qualification image and three profit
 * figures. Unlike MyStoreBean, it has no list or count. Profits stay Strings, so callers parse
 * them and handle null.
 */
package com.zaltavik.capp.model.bean.response;

public class MyStoreDetailsBean {

    private String address;
    private String all_profit;
    private String logo;
    private String month_profit;
    private String qualification_image;
    private String store_name;
    private String today_profit;

    public String getAddress() {
        return address;
    }

    public String getAll_profit() {
        return all_profit;
    }

    public String getLogo() {
        return logo;
    }

    public String getMonth_profit() {
        return month_profit;
    }

    public String getQualification_image() {
        return qualification_image;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getToday_profit() {
        return today_profit;
    }
}
