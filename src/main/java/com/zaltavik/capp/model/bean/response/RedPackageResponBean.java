/*
 * Holds a single read-only red_envelope String, null until filled.
 */
package com.zaltavik.capp.model.bean.response;

public class RedPackageResponBean {

    private String red_envelope;

    public String getRed_envelope() {
        return red_envelope;
    }
}
