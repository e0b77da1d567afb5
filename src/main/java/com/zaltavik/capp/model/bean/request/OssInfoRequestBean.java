/*
 * Holds one oss_type string, set by its only method and null until then.
 */
package com.zaltavik.capp.model.bean.request;

public class OssInfoRequestBean {

    private String oss_type;

    public void setOss_type(String oss_type) {
        this.oss_type = oss_type;
    }
}
