/*
 * Describes one store with its profits, logo and address. It also serves as a container: count and
 * list hold further MyStoreBean entries of the same type. Profits are Strings and are handed over
 * unparsed.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class MyStoreBean {

    private String address;
    private String all_profit;
    private int count;
    private List<MyStoreBean> list;
    private String logo;
    private String month_profit;
    private String store_id;
    private String store_name;
    private String today_profit;

    public String getAddress() {
        return address;
    }

    public String getAll_profit() {
        return all_profit;
    }

    public int getCount() {
        return count;
    }

    public List<MyStoreBean> getList() {
        return list;
    }

    public String getLogo() {
        return logo;
    }

    public String getMonth_profit() {
        return month_profit;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getToday_profit() {
        return today_profit;
    }
}
