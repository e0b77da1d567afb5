/*
 * Write-only request holding eight identifiers and counts, all as strings, so callers must turn
 * numeric values such as purchase_count into text.
 */
package com.zaltavik.capp.model.bean.request;

public class CheckGroupRequestBean {

    private String address_id;
    private String good_id;
    private String good_type;
    private String group_id;
    /**
     * Being a String, an unset count stays null rather than becoming 0.
     */
    private String purchase_count;
    private String spec_id;
    private String three_good_id;
    private String three_spec_id;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setPurchase_count(String purchase_count) {
        this.purchase_count = purchase_count;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    /**
     * This three_ pair mirrors good_id and spec_id but has its own setters, so either pair can be
     * left null independently.
     */
    public void setThree_good_id(String three_good_id) {
        this.three_good_id = three_good_id;
    }

    public void setThree_spec_id(String three_spec_id) {
        this.three_spec_id = three_spec_id;
    }
}
