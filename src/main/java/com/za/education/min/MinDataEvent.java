/*
 * Holds three strings fixed in the constructor and exposed through getters only; it is
 * Serializable, so the whole object can be put into an Intent or Bundle extra.
 */
package com.za.education.min;

import java.io.Serializable;

/**
 * 来电的信令信息（频道、邀请人、请求id），随来电页面传递，接听时用来应答邀请
 */
public class MinDataEvent implements Serializable {

    private String channelId;
    private String account;
    private String requestId;

    public MinDataEvent(String channelId, String account, String requestId) {
        this.channelId = channelId;
        this.account = account;
        this.requestId = requestId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getAccount() {
        return account;
    }

    public String getRequestId() {
        return requestId;
    }
}
