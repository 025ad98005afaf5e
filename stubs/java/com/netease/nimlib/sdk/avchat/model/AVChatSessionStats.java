// Stand-in for NetEase NIM's AVChatSessionStats (not served): type only.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
}
