// Stand-in for NetEase NIM's InviteParamBuilder (not served).
package com.netease.nimlib.sdk.avsignalling.builder;

import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

public class InviteParamBuilder {
    private final String channelId;
    private final String account;

    public InviteParamBuilder(String channelId, String account, String requestId) {
        this.channelId = channelId;
        this.account = account;
    }

    /**
     * No offline push here, so the config is not kept.
     */
    public InviteParamBuilder pushConfig(SignallingPushConfig pushConfig) {
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getAccount() {
        return account;
    }
}
