/*
 * Carries the parameters of a message query: message type, notice status and type, page and
 * message id. Each field has only a setter, and nothing in the class reads them back.
 */
package com.zaltavik.capp.model.bean.request;

public class MessageRequestBean {

    private int msg_type;
    private int notice_status;
    private String notice_type;
    private int page;
    private String msg_id;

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

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
