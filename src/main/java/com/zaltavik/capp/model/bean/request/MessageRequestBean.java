package com.zaltavik.capp.model.bean.request;

/**
 * The int fields read 0 until set, so an explicit 0 cannot be told apart from an unset value.
 */
public class MessageRequestBean {

    private int msg_type;
    private int notice_status;
    private String notice_type;
    private int page;

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setNotice_status(int notice_status) {
        this.notice_status = notice_status;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
