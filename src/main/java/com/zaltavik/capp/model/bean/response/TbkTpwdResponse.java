/*
 * Read-only payload of getTbkTpwd; every field is a String with only a getter, so a value never
 * filled reads as null.
 */
package com.zaltavik.capp.model.bean.response;

public class TbkTpwdResponse {

    /**
     * The two download URL fields are kept apart, and neither getter falls back to the other when
     * one is null.
     */
    private String app_download_url;
    private String app_download_url2;
    private String d_link;
    private String invitation_number;
    private String model;
    private String sqtip;
    private String treatment;

    public String getApp_download_url() {
        return app_download_url;
    }

    public String getApp_download_url2() {
        return app_download_url2;
    }

    public String getD_link() {
        return d_link;
    }

    public String getInvitation_number() {
        return invitation_number;
    }

    public String getModel() {
        return model;
    }

    public String getSqtip() {
        return sqtip;
    }

    public String getTreatment() {
        return treatment;
    }
}
