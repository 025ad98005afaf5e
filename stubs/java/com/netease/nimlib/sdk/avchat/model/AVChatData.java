// Stand-in for NetEase NIM's AVChatData (not served): type only.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
}
