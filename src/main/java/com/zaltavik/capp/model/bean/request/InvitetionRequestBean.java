/*
 * Write-only holder of one invitation_number string, which is null until its setter is called.
 */
package com.zaltavik.capp.model.bean.request;

public class InvitetionRequestBean {

    private String invitation_number;

    public void setInvitation_number(String invitation_number) {
        this.invitation_number = invitation_number;
    }
}
