/*
 * Holds one app version record: appName, versionName, versionDesc, a downloadUrl and two ints,
 * appType and updateType, each read and written through plain accessors. It is Serializable, so it
 * can be passed as a whole.
 */
package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;

public class VersionModel implements Serializable{

    private String appName;
    private int appType;
    private String downloadUrl;
    /**
     * appType and updateType are plain ints with no range check. They read 0 when never set, which
     * a caller cannot tell apart from an explicit 0.
     */
    private int updateType;
    private String versionDesc;
    private String versionName;

    public String getAppName() {
        return appName;
    }

    public int getAppType() {
        return appType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
