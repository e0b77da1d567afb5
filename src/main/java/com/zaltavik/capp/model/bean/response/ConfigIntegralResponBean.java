/*
 * Exposes two rate values as read-only strings, which a caller must parse before computing with
 * them.
 */
package com.zaltavik.capp.model.bean.response;

public class ConfigIntegralResponBean {

    private String integral_give_rate;
    private String integral_out_rate;

    public String getIntegral_give_rate() {
        return integral_give_rate;
    }

    public String getIntegral_out_rate() {
        return integral_out_rate;
    }
}
