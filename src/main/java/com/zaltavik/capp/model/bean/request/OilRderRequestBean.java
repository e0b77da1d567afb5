/*
 * Pairs an oil order id with an order image string; both are set only through setters and stay
 * null until then.
 */
package com.zaltavik.capp.model.bean.request;

public class OilRderRequestBean {

    private String oil_order_id;
    private String order_image;

    public void setOil_order_id(String oil_order_id) {
        this.oil_order_id = oil_order_id;
    }

    public void setOrder_image(String order_image) {
        this.order_image = order_image;
    }
}
