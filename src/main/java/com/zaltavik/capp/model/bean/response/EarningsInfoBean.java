/*
 * Describes earnings figures: balance, total income, withdrawn amount, order count and red
 * envelope sums. The same class is reused for the nested today, yesterday, month and last-month
 * blocks and for each channel_list element. A given instance therefore fills only the fields
 * present at its level and leaves the rest null. All amounts are strings, so sums or comparisons
 * need parsing first.
 */
package com.zaltavik.capp.model.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Because the nested fields are the same class, the whole tree is serialized together. No
 * serialVersionUID is declared, so changing members breaks reading of older serialized data.
 */
public class EarningsInfoBean implements Serializable {

    private String all_income;
    private String balance;
    private List<EarningsInfoBean> channel_list;
    private String channel_title;
    private String channel_type;
    private String have_withdrawal;
    private EarningsInfoBean last_month;
    private EarningsInfoBean month;
    private String order_count;
    private String red_envelope;
    private String red_envelope_prospect_sum;
    private String red_envelope_sum;
    private EarningsInfoBean today;
    private EarningsInfoBean yesterday;

    public String getAll_income() {
        return all_income;
    }

    public String getBalance() {
        return balance;
    }

    public List<EarningsInfoBean> getChannel_list() {
        return channel_list;
    }

    public String getChannel_title() {
        return channel_title;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public String getHave_withdrawal() {
        return have_withdrawal;
    }

    public EarningsInfoBean getLast_month() {
        return last_month;
    }

    public EarningsInfoBean getMonth() {
        return month;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getRed_envelope() {
        return red_envelope;
    }

    public String getRed_envelope_prospect_sum() {
        return red_envelope_prospect_sum;
    }

    public String getRed_envelope_sum() {
        return red_envelope_sum;
    }

    public EarningsInfoBean getToday() {
        return today;
    }

    public EarningsInfoBean getYesterday() {
        return yesterday;
    }
}
