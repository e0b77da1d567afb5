/*
 * Read-only set of integral figures: the integral amount, its current worth and the time of that
 * worth, today's and total integral profit, and yesterday's sales. All are strings, so the bean
 * does no math, and callers must parse values before combining them.
 */
package com.zaltavik.capp.model.bean.response;

public class ConverseOpenGroupInfoResponBean {

    private String all_integral_profit;
    private String current_integral_worth;
    private String integral;
    private String integral_worth_at;
    private String today_integral_profit;
    private String yesterday_sales;

    public String getAll_integral_profit() {
        return all_integral_profit;
    }

    public String getCurrent_integral_worth() {
        return current_integral_worth;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntegral_worth_at() {
        return integral_worth_at;
    }

    public String getToday_integral_profit() {
        return today_integral_profit;
    }

    public String getYesterday_sales() {
        return yesterday_sales;
    }
}
