// Stand-in for NetEase NIM's AVChatType (not served).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    VIDEO
}
