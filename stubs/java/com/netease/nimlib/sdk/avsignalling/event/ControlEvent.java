// Stand-in for NetEase NIM's ControlEvent (not served).
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class ControlEvent extends ChannelCommonEvent {
    private final String customInfo;

    public ControlEvent(ChannelBaseInfo channelBaseInfo, String fromAccountId, String customInfo) {
        super(channelBaseInfo, fromAccountId, SignallingEventType.CONTROL);
        this.customInfo = customInfo;
    }

    public String getCustomInfo() {
        return customInfo;
    }
}
