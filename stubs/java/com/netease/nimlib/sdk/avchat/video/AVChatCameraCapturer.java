// Stand-in for NetEase NIM's AVChatCameraCapturer (not served): there is no camera here.
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {

    public void switchCamera() {
    }
}
