/*
 * Mirrors one menu resource entry as sent by the server, with fastjson mapping snake_case keys
 * onto camelCase fields; the accessors only copy values in and out.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A menu the user may use (api/appRes).
 */
public class RespAuthMenuItem extends BasicResp {
    @JSONField(name = "id")
    private int id;
    /**
     * A primitive int, so a missing "parent_id" reads as 0, the same as an explicit 0.
     */
    @JSONField(name = "parent_id")
    private int parentId;
    /**
     * resName, resPath and resSn are kept as the raw strings received and stay null when their
     * keys are absent.
     */
    @JSONField(name = "res_name")
    private String resName;
    @JSONField(name = "res_path")
    private String resPath;
    @JSONField(name = "res_sn")
    private String resSn;
    /**
     * enabled and isExternalLinks are ints rather than booleans, so the JSON holds numbers; the
     * value is kept as sent, and a missing key gives 0.
     */
    @JSONField(name = "enabled")
    private int enabled;
    @JSONField(name = "is_external_links")
    private int isExternalLinks;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResPath() {
        return resPath;
    }

    public void setResPath(String resPath) {
        this.resPath = resPath;
    }

    public String getResSn() {
        return resSn;
    }

    public void setResSn(String resSn) {
        this.resSn = resSn;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getIsExternalLinks() {
        return isExternalLinks;
    }

    public void setIsExternalLinks(int isExternalLinks) {
        this.isExternalLinks = isExternalLinks;
    }
}
