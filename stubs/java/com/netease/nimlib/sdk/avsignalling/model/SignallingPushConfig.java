// Stand-in for NetEase NIM's SignallingPushConfig (not served): the payload travels as JSON.
package com.netease.nimlib.sdk.avsignalling.model;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class SignallingPushConfig {
    private final String pushPayload;

    public SignallingPushConfig(boolean needPush, String pushTitle, String pushContent, Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload == null ? null : JSON.toJSONString(pushPayload);
    }

    public String getPushPayload() {
        return pushPayload;
    }
}
