// Stand-in for NetEase NIM's ChannelFullInfo (not served).
package com.netease.nimlib.sdk.avsignalling.model;

public class ChannelFullInfo extends ChannelBaseInfo {

    public ChannelFullInfo(ChannelBaseInfo info) {
        super(info.getChannelId());
    }
}
