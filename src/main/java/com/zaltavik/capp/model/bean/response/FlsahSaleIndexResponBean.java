/*
 * Describes a flash-sale slot with title, description, key, aid, and start, end and timestamp
 * values, all strings. h_json is a list of the same class, so an instance can contain further
 * slots, and readers walking it should expect null at any depth.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class FlsahSaleIndexResponBean {

    private String aid;
    private String desc;
    private String end_time;
    private List<FlsahSaleIndexResponBean> h_json;
    private String key;
    private String start_time;
    private String timestamp;
    private String title;

    public String getAid() {
        return aid;
    }

    public String getDesc() {
        return desc;
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<FlsahSaleIndexResponBean> getH_json() {
        return h_json;
    }

    public String getKey() {
        return key;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }
}
