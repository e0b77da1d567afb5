/*
 * Read-only holder of shipment data with no setters or constructor, so its fields can be filled
 * only through reflection.
 */
package com.zaltavik.capp.model.bean.local;

import java.util.List;

public class LogisticsInfoBean {

    private String context;
    /**
     * The entries reuse this same type, so each entry's own express list may be null and its name,
     * number and status fields may go unused.
     */
    private List<LogisticsInfoBean> express;
    private String express_name;
    private String express_no;
    private int express_status;
    private String time;

    public String getContext() {
        return context;
    }

    public List<LogisticsInfoBean> getExpress() {
        return express;
    }

    public String getExpress_name() {
        return express_name;
    }

    public String getExpress_no() {
        return express_no;
    }

    public int getExpress_status() {
        return express_status;
    }

    public String getTime() {
        return time;
    }
}
