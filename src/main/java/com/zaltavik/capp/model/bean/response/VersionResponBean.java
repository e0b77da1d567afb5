/*
 * Read-only holder with three field pairs that differ only in naming style: apk_name/apkName,
 * apk_size/apkSize and version_code/versionCode. Each has its own field and getter, so a mapper
 * that matches keys to field names exactly fills only the spelling that appears in the data. The
 * other stays null, or 0 for the ints, and no getter falls back across a pair.
 */
package com.zaltavik.capp.model.bean.response;

public class VersionResponBean {

    private String apk_name;
    private String apk_size;
    private String apkName;
    private String apkSize;
    private String content;
    private String download;
    private String download_url;
    private int is_more;
    private int is_update;
    private String version;
    private int version_code;
    private int versionCode;

    public String getApk_name() {
        return apk_name;
    }

    public String getApk_size() {
        return apk_size;
    }

    public String getApkName() {
        return apkName;
    }

    public String getApkSize() {
        return apkSize;
    }

    public String getContent() {
        return content;
    }

    public String getDownload() {
        return download;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getIs_more() {
        return is_more;
    }

    public int getIs_update() {
        return is_update;
    }

    public String getVersion() {
        return version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
