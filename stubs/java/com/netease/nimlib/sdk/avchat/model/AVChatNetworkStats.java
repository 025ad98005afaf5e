// Stand-in for NetEase NIM's AVChatNetworkStats (not served): type only.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
