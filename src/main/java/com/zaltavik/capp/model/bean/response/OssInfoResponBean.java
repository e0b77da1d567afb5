/*
 * Holds a single read-only host String, null until set from outside.
 */
package com.zaltavik.capp.model.bean.response;

public class OssInfoResponBean {

    private String host;

    public String getHost() {
        return host;
    }
}
