/*
 * Read-only payload of getWalletInfo; all four amounts are Strings, so sums or comparisons need
 * the caller to parse them first.
 */
package com.zaltavik.capp.model.bean.response;

public class WalletInfoResponBean {

    private String all_income;
    private String balance;
    private String have_withdrawal;
    private String today_income;

    public String getAll_income() {
        return all_income;
    }

    public String getBalance() {
        return balance;
    }

    public String getHave_withdrawal() {
        return have_withdrawal;
    }

    public String getToday_income() {
        return today_income;
    }
}
