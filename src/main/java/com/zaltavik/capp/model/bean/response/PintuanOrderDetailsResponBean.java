/*
 * Read-only detail of one order: an address as an AddressListResponBean, goods title and image,
 * spec title, quantity, red envelope number, remark, status and creation time.
 */
package com.zaltavik.capp.model.bean.response;

public class PintuanOrderDetailsResponBean {

    private AddressListResponBean address;
    private String created_at;
    private String good_main_media_url;
    private String good_title;
    /**
     * order_status is an int with no meaning assigned here; if unset it reads 0, as does
     * purchase_count.
     */
    private int order_status;
    private String order_remark;
    private int purchase_count;
    private String red_envelope_num;
    private String spec_title;

    public AddressListResponBean getAddress() {
        return address;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getGood_main_media_url() {
        return good_main_media_url;
    }

    public String getGood_title() {
        return good_title;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_remark() {
        return order_remark;
    }

    public int getPurchase_count() {
        return purchase_count;
    }

    public String getRed_envelope_num() {
        return red_envelope_num;
    }

    public String getSpec_title() {
        return spec_title;
    }
}
