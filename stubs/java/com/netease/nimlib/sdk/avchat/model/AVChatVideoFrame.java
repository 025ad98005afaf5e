// Stand-in for NetEase NIM's AVChatVideoFrame (not served): type only.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
