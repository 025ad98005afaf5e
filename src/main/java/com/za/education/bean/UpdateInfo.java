/*
 * Carries either an available app version copied from a RespUpdateInfo or, through the int
 * constructor, only a download progress value. A progress-only object has a null version, url and
 * hash and enforce false. One built from a response starts at progress 0 until setProgress changes
 * it.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespUpdateInfo;

/**
 * A newer app version to install, or the download progress posted by the update service.
 */
public class UpdateInfo {
    private String version;
    private String description;
    private String downloadUrl;
    private String hash;
    private boolean enforce;
    private int progress;

    public UpdateInfo(RespUpdateInfo info) {
        version = info.getVersion();
        description = info.getDescription();
        downloadUrl = info.getDownloadUrl();
        hash = info.getHash();
        enforce = info.isEnforce();
    }

    public UpdateInfo(int progress) {
        this.progress = progress;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getHash() {
        return hash;
    }

    public boolean isEnforce() {
        return enforce;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
