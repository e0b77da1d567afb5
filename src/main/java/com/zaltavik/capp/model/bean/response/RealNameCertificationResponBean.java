/*
 * Pairs an info text with an int is_real flag that defaults to 0.
 */
package com.zaltavik.capp.model.bean.response;

public class RealNameCertificationResponBean {

    private String info;
    private int is_real;

    public String getInfo() {
        return info;
    }

    public int getIs_real() {
        return is_real;
    }
}
