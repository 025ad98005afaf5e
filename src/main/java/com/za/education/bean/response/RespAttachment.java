/*
 * Carries a file's display name and its URL, mapped by fastjson from the "name" and "url" keys;
 * the accessors only store and return the strings.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A file attached to an emergency warning.
 */
public class RespAttachment extends BasicResp {
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "url")
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
