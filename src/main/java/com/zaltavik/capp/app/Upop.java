package com.zaltavik.capp.app;

/**
 * Start-up redirect config read by WelcomeActivity: isWap "1" opens wapUrl in PywebActivity,
 * "2" opens it in the browser.
 */
public class Upop {

    /**
     * There are no setters, so both values stay null unless set by reflection.
     */
    private String isWap;
    private String wapUrl;

    public String getIsWap() {
        return isWap;
    }

    public String getWapUrl() {
        return wapUrl;
    }
}
