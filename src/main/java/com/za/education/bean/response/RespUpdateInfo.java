/*
 * Carries the answer of an update check as parsed by fastjson, each field bound to the JSON key
 * named in its JSONField, with plain getters and setters.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The newest app version (config/upgrade); an empty downloadUrl means none is newer.
 */
public class RespUpdateInfo extends BasicResp {
    @JSONField(name = "version")
    private String version;
    @JSONField(name = "description")
    private String description;
    /**
     * The Java name downloadUrl differs from the download_url key, so the annotation, not the
     * field name, decides the mapping.
     */
    @JSONField(name = "download_url")
    private String downloadUrl;
    @JSONField(name = "hash")
    private String hash;
    /**
     * Primitive boolean, so an answer without the enforce key reads as false.
     */
    @JSONField(name = "enforce")
    private boolean enforce;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public boolean isEnforce() {
        return enforce;
    }

    public void setEnforce(boolean enforce) {
        this.enforce = enforce;
    }
}
