/*
 * One message setting. Its list holds child entries of the same type, so one class describes both
 * a group and its items. is_open defaults to 0.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class MessageSetResponseBean {

    private String desc;
    private int is_open;
    private List<MessageSetResponseBean> list;
    private int msg_type;
    private String title;

    public String getDesc() {
        return desc;
    }

    public int getIs_open() {
        return is_open;
    }

    public List<MessageSetResponseBean> getList() {
        return list;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getTitle() {
        return title;
    }
}
