/*
 * Read-only member record returned as a list by getFansReport and singly by getFansinfo,
 * getMyteamInfo and getMyteamList. Every flag and count field is a String, so a test such as
 * is_area_agent must compare text, unlike the int flags in UserInfoResponBean. Only remark can
 * change after the bean is filled.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class TeamInfoResponBean {

    private String all_order_count;
    private String created_at;
    private String data1;
    private String data2;
    private String data3;
    private String head_image_url;
    private String is_area_agent;
    private String is_ls;
    private String is_shoppers;
    private String is_street_agent;
    private String last_logged_at;
    /**
     * Typed as this same class, so one instance can hold others, and a single result such as
     * getMyteamList's can carry a whole set of members; entries may nest further in turn.
     */
    private List<TeamInfoResponBean> list;
    private String mid;
    private String month_zt;
    private String nickname;
    private String relation;
    private String remark;
    private String today_zt;

    public String getAll_order_count() {
        return all_order_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }

    public String getData3() {
        return data3;
    }

    public String getHead_image_url() {
        return head_image_url;
    }

    public String getIs_area_agent() {
        return is_area_agent;
    }

    public String getIs_ls() {
        return is_ls;
    }

    public String getIs_shoppers() {
        return is_shoppers;
    }

    public String getIs_street_agent() {
        return is_street_agent;
    }

    public String getLast_logged_at() {
        return last_logged_at;
    }

    public List<TeamInfoResponBean> getList() {
        return list;
    }

    public String getMid() {
        return mid;
    }

    public String getMonth_zt() {
        return month_zt;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRelation() {
        return relation;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The only setter in the class; it lets a caller keep a local copy in step with a remark sent
     * through editFansRemark without fetching the record again.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getToday_zt() {
        return today_zt;
    }
}
