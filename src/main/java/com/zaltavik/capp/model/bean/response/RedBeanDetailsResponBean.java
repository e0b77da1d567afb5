/*
 * One class serves several shapes of red bean detail data: a summary with totals, a month list of
 * RedBeanMonthInfo, and rows in list that are again RedBeanDetailsResponBean. itemType is a plain
 * field with a getter and setter and is not tied to any adapter interface here, so its value is
 * whatever a caller sets or whatever was filled in. All amounts are Strings kept unparsed.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class RedBeanDetailsResponBean {

    /**
     * all_benefits, all_member_stock, all_money, month_benefits, member_stock and profit have
     * getters only, while all_expend and all_income also have setters. Only those two totals can
     * be overwritten by callers.
     */
    private String all_benefits;
    private String all_expend;
    private String all_income;
    private String all_member_stock;
    private String all_money;
    private String bonus_bean;
    private String created_at;
    private String desc;
    private String fund_fee;
    private String fund_target_type;
    /**
     * itemType defaults to 0 until setItemType is called, so rows meant for another type must be
     * set before use.
     */
    private int itemType;
    /**
     * list nests further instances of this class, so one response can hold a summary at the top
     * and detail rows beneath it.
     */
    private List<RedBeanDetailsResponBean> list;
    private String member_stock;
    private List<RedBeanMonthInfo> month;
    private String month_benefits;
    private String profit;
    private String remake;
    private String status;
    private String title;
    /**
     * yeay_month is stored exactly as given; nothing here formats or validates it.
     */
    private String yeay_month;

    public String getAll_benefits() {
        return all_benefits;
    }

    public String getAll_expend() {
        return all_expend;
    }

    public void setAll_expend(String all_expend) {
        this.all_expend = all_expend;
    }

    public String getAll_income() {
        return all_income;
    }

    public void setAll_income(String all_income) {
        this.all_income = all_income;
    }

    public String getAll_member_stock() {
        return all_member_stock;
    }

    public String getAll_money() {
        return all_money;
    }

    public String getBonus_bean() {
        return bonus_bean;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFund_fee() {
        return fund_fee;
    }

    public void setFund_fee(String fund_fee) {
        this.fund_fee = fund_fee;
    }

    public void setFund_target_type(String fund_target_type) {
        this.fund_target_type = fund_target_type;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<RedBeanDetailsResponBean> getList() {
        return list;
    }

    public String getMember_stock() {
        return member_stock;
    }

    public List<RedBeanMonthInfo> getMonth() {
        return month;
    }

    public String getMonth_benefits() {
        return month_benefits;
    }

    public String getProfit() {
        return profit;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getYeay_month() {
        return yeay_month;
    }

    public void setYeay_month(String yeay_month) {
        this.yeay_month = yeay_month;
    }

    /**
     * Per-month totals, with month, all_income and all_expend held as read-only Strings.
     */
    public static class RedBeanMonthInfo {

        private String all_expend;
        private String all_income;
        private String month;

        public String getAll_expend() {
            return all_expend;
        }

        public String getAll_income() {
            return all_income;
        }

        public String getMonth() {
            return month;
        }
    }
}
