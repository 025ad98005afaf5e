package com.za.education.min;

import java.io.Serializable;

/**
 * 来电的信令信息，随来电页面传递
 */
public class MinDataEvent implements Serializable {

    private String channelId;
    private String fromAccountId;
    private String accountId;

    public MinDataEvent(String channelId, String fromAccountId, String accountId) {
        this.channelId = channelId;
        this.fromAccountId = fromAccountId;
        this.accountId = accountId;
    }
}
