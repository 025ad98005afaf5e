// Stand-in for NetEase NIM's AVChatAudioFrame (not served): type only.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
