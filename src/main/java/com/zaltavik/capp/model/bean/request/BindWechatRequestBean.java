/*
 * Write-only holder of one unionid string, which is null until setUnionid runs.
 */
package com.zaltavik.capp.model.bean.request;

public class BindWechatRequestBean {

    private String unionid;

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
