/*
 * Read-only view of an agent's area and sales figures: area names, nickname, avatar url, and
 * yesterday, current-month and last-month sales. The sales values are strings, so any arithmetic
 * or comparison needs parsing by the caller. Fields absent from the source are null.
 */
package com.zaltavik.capp.model.bean.response;

public class AgentAreaBean {

    private String agent_area;
    private String head_image_url;
    private String last_month_sales;
    private String month_sales;
    private String nickname;
    private String street_agent_area;
    private String yesterday_sales;

    public String getAgent_area() {
        return agent_area;
    }

    public String getHead_image_url() {
        return head_image_url;
    }

    public String getLast_month_sales() {
        return last_month_sales;
    }

    public String getMonth_sales() {
        return month_sales;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStreet_agent_area() {
        return street_agent_area;
    }

    public String getYesterday_sales() {
        return yesterday_sales;
    }
}
