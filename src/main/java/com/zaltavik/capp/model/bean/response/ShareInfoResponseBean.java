/*
 * Pairs an invitation number with a list of background image URLs; the list is null, not empty,
 * when never filled.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class ShareInfoResponseBean {

    private List<String> background_image_url_gather;
    private String invitation_number;

    public List<String> getBackground_image_url_gather() {
        return background_image_url_gather;
    }

    public String getInvitation_number() {
        return invitation_number;
    }
}
