/*
 * Write-only paging request with end_at and itype strings that stay null if unset; page is an int
 * that starts at 0.
 */
package com.zaltavik.capp.model.bean.request;

public class FundListRequestBean {

    private String end_at;
    private String itype;
    private int page;

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
