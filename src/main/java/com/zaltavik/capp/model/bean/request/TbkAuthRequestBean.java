/*
 * Holds one session string, and setSession is the only way to fill it.
 */
package com.zaltavik.capp.model.bean.request;

public class TbkAuthRequestBean {

    private String session;

    public void setSession(String session) {
        this.session = session;
    }
}
