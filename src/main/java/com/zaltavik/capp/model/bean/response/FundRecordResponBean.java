/*
 * Represents a fund record with creation time, amount, status, target type, title, and a FundInfo
 * holding a remark and subtitle. The same class also serves as a container: list holds further
 * records and month holds RedBeanDetailsResponBean.RedBeanMonthInfo entries. Which fields are set
 * depends on the level being read. Amounts and times are strings, and missing fields are null.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class FundRecordResponBean {

    private String created_at;
    private String fund_fee;
    private FundInfo fund_info;
    private String fund_status;
    private String fund_target_type;
    private List<FundRecordResponBean> list;
    private List<RedBeanDetailsResponBean.RedBeanMonthInfo> month;
    private String title;
    private String yeay_month;

    public String getCreated_at() {
        return created_at;
    }

    public String getFund_fee() {
        return fund_fee;
    }

    public FundInfo getFund_info() {
        return fund_info;
    }

    public String getFund_status() {
        return fund_status;
    }

    public String getFund_target_type() {
        return fund_target_type;
    }

    public List<FundRecordResponBean> getList() {
        return list;
    }

    public List<RedBeanDetailsResponBean.RedBeanMonthInfo> getMonth() {
        return month;
    }

    public String getTitle() {
        return title;
    }

    public String getYeay_month() {
        return yeay_month;
    }

    /**
     * Nested detail block. It is null when a record has none, so check it before calling getRemark
     * or getSubtitle.
     */
    public static class FundInfo {

        private String remark;
        private String subtitle;

        public String getRemark() {
            return remark;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
