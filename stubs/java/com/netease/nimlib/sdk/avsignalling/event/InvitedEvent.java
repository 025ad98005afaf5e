// Stand-in for NetEase NIM's InvitedEvent (not served).
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

public class InvitedEvent extends ChannelCommonEvent {
    private final SignallingPushConfig pushConfig;

    public InvitedEvent(ChannelBaseInfo channelBaseInfo, String fromAccountId, SignallingPushConfig pushConfig) {
        super(channelBaseInfo, fromAccountId, SignallingEventType.INVITE);
        this.pushConfig = pushConfig;
    }

    public SignallingPushConfig getPushConfig() {
        return pushConfig;
    }
}
