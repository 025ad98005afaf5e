package com.za.education.bean;

import com.za.education.bean.response.RespShare;

/**
 * The share link of the file on display.
 */
public class ShareCode {
    private String url;

    public ShareCode(RespShare share) {
        url = share.getUrl();
    }

    public String getUrl() {
        return url;
    }
}
