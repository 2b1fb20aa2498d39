/*
 * Holds one version-check result. The fields are boxed, so each can be null, and unboxing
 * versionCode or mustUpdate without a null check throws a NullPointerException.
 */
package com.melbebex.driverapp.model;

/**
 * 版本检查结果
 */
public class AppVersionCheckPo {
    private Integer versionCode;  // 最新版本号
    /**
     * A Boolean rather than a boolean, so the answer can be missing as well as true or false.
     */
    private Boolean mustUpdate;  // 是否强制更新
    private String updateInfo;  // 更新说明
    private String downloadUrl;  // 下载地址

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public Boolean getMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(Boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
