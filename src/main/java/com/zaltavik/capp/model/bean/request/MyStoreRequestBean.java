/*
 * Write-only paging request with three store identifiers and an end_at string, all null until set,
 * plus an int page that starts at 0.
 */
package com.zaltavik.capp.model.bean.request;

public class MyStoreRequestBean {

    private String end_at;
    /**
     * store_id, new_store_id and r_store_id are separate fields with separate setters, so setting
     * one leaves the other two null.
     */
    private String new_store_id;
    private int page;
    private String r_store_id;
    private String store_id;

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setNew_store_id(String new_store_id) {
        this.new_store_id = new_store_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setR_store_id(String r_store_id) {
        this.r_store_id = r_store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
