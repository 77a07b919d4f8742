package com.sybetra.music.training.me.bean;

/**
 * The newest version the server offers for a flavor.
 */
public class VersionInfoBean {

    private int versionCode;
    private String versionName;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
