/*
 * Wraps one register id string, which can only be set and is null until then.
 */
package com.zaltavik.capp.model.bean.request;

public class RegisterIdRequestBean {

    private String register_id;

    public void setRegister_id(String register_id) {
        this.register_id = register_id;
    }
}
