/*
 * Holds a single type string. INTEGRAL_TYPE is the one predefined value, but setType accepts any
 * string.
 */
package com.zaltavik.capp.model.bean.request;

public class OperationRuleRequestBean {

    public static final String INTEGRAL_TYPE = "integral";

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
