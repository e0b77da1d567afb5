/*
 * Holds two string values that are read only through getters; this class never sets them.
 */
package com.zaltavik.capp.model.http.response;

public class BaseResponse {

    private String integral;
    private String stocks;

    public String getIntegral() {
        return integral;
    }

    public String getStocks() {
        return stocks;
    }
}
