/*
 * Write-only request body for an address: setters fill the fields and there are no getters, so the
 * values can leave the object only through reflection, such as a JSON serializer.
 */
package com.zaltavik.capp.model.bean.request;

public class AddressRequestBean {

    private String address_area_detail;
    private String address_detail;
    /**
     * address_id is the only int here, so an unset id reads as 0, while every other field stays
     * null until it is set.
     */
    private int address_id;
    private String address_mobile;
    private String address_receiver;
    private String city;
    private String district;
    /**
     * is_default is a String rather than a boolean, so callers must pass the exact text the
     * receiver expects.
     */
    private String is_default;
    private String province;

    public void setAddress_area_detail(String address_area_detail) {
        this.address_area_detail = address_area_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setAddress_mobile(String address_mobile) {
        this.address_mobile = address_mobile;
    }

    public void setAddress_receiver(String address_receiver) {
        this.address_receiver = address_receiver;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
