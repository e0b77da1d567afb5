/*
 * Read-only holder of three strings; is_auth is text rather than a boolean, so callers must
 * compare its string value.
 */
package com.zaltavik.capp.model.bean.local;

public class PushDataResponse {

    private String is_auth;
    private String target_address;
    private String target_type;

    public String getIs_auth() {
        return is_auth;
    }

    public String getTarget_address() {
        return target_address;
    }

    public String getTarget_type() {
        return target_type;
    }
}
