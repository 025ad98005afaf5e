// Stand-in for NetEase NIM's ChannelType (not served).
package com.netease.nimlib.sdk.avsignalling.constant;

public enum ChannelType {
    VIDEO
}
