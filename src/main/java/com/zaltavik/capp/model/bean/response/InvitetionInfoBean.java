/*
 * Read-only holder for one invitation record with its id, number, nickname and head image URL;
 * with no setters, the fields stay null unless filled from outside.
 */
package com.zaltavik.capp.model.bean.response;

public class InvitetionInfoBean {

    private String head_image_url;
    private String invitation_id;
    private String invitation_number;
    private String nickname;

    public String getHead_image_url() {
        return head_image_url;
    }

    public String getInvitation_id() {
        return invitation_id;
    }

    public String getInvitation_number() {
        return invitation_number;
    }

    public String getNickname() {
        return nickname;
    }
}
