/*
 * Describes one address: receiver, mobile, province, city, district, detail text, coordinates, a
 * default flag and an int id. Most fields have both getters and setters, so an entry can be edited
 * in place. address_id can only be read, and latitude and longitude can only be written.
 */
package com.zaltavik.capp.model.bean.response;

import java.io.Serializable;

/**
 * Implementing Serializable lets an entry pass through Java serialization. Every field is a String
 * or an int, so all of them are written. No serialVersionUID is declared, so the runtime derives
 * one from the class shape, and adding or removing members makes older serialized data unreadable.
 */
public class AddressListResponBean implements Serializable {

    private String address_area_detail;
    private String address_detail;
    /**
     * Reads as 0 when the source omits it, and there is no setter to change it.
     */
    private int address_id;
    private String address_mobile;
    private String address_receiver;
    private String city;
    private String district;
    /**
     * This flag is a string rather than a boolean, so callers must compare it as text.
     */
    private String is_default;
    private String latitude;
    private String longitude;
    private String province;

    public String getAddress_area_detail() {
        return address_area_detail;
    }

    public void setAddress_area_detail(String address_area_detail) {
        this.address_area_detail = address_area_detail;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public int getAddress_id() {
        return address_id;
    }

    public String getAddress_mobile() {
        return address_mobile;
    }

    public void setAddress_mobile(String address_mobile) {
        this.address_mobile = address_mobile;
    }

    public String getAddress_receiver() {
        return address_receiver;
    }

    public void setAddress_receiver(String address_receiver) {
        this.address_receiver = address_receiver;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
