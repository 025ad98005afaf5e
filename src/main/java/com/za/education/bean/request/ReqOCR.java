package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A picture to read, and the kind of document it holds.
 */
public class ReqOCR extends BasicReq {
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "type")
    private String type;

    public ReqOCR(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
