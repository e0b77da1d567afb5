/*
 * Holds a channel type and an itype, both strings set through setters and left null if a caller
 * skips either.
 */
package com.zaltavik.capp.model.bean.request;

public class ProfitCenterDetailRequestBean {

    private String channel_type;
    private String itype;

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }
}
