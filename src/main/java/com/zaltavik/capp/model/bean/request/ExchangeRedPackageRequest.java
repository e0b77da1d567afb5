/*
 * Write-only holder of a single red_envelope string, which is null until set.
 */
package com.zaltavik.capp.model.bean.request;

public class ExchangeRedPackageRequest {

    private String red_envelope;

    public void setRed_envelope(String red_envelope) {
        this.red_envelope = red_envelope;
    }
}
