// Stand-in for NetEase NIM's AVChatVideoCapturerFactory (not served).
package com.netease.nimlib.sdk.avchat.video;

public class AVChatVideoCapturerFactory {

    public static AVChatCameraCapturer createCamera2Capturer(boolean autoFocus, boolean highQuality) {
        return new AVChatCameraCapturer();
    }
}
