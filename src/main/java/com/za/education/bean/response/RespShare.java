package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The link a shared file can be opened at (check2/share/qrcode).
 */
public class RespShare extends BasicResp {
    @JSONField(name = "url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
