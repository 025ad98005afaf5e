// Stand-in for NetEase NIM's AVChatManager (not served): no media engine; records the app's calls and reports room events.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nrtc.video.render.IVideoRender;

import java.util.ArrayList;
import java.util.List;

/**
 * Host hooks: getCalls() lists what the app asked ("enableRtc", "joinRoom2 <room>", "muteLocalAudio true" ...);
 * deliverUserJoined(account) / deliverUserLeave(account, event) tell the observers another member came or went.
 * joinRoom2 answers onSuccess and then onJoinedChannel(200, ...) on the main looper; leaveRoom2 reports onLeaveChannel.
 */
public class AVChatManager {

    private static final AVChatManager INSTANCE = new AVChatManager();

    private final List<AVChatStateObserver> observers = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void enableRtc() {
        calls.add("enableRtc");
    }

    public void disableRtc() {
        calls.add("disableRtc");
    }

    public void enableVideo() {
        calls.add("enableVideo");
    }

    public void disableVideo() {
        calls.add("disableVideo");
    }

    /**
     * The capturer is ignored; only the call is recorded.
     */
    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
        calls.add("setupVideoCapturer");
    }

    public void setParameter(String key, Object value) {
        calls.add("setParameter " + key + "=" + value);
    }

    public void setParameters(AVChatParameters parameters) {
        calls.add("setParameters " + parameters);
    }

    /**
     * Every join succeeds here: the callback gets an empty AVChatData, then each observer gets
     * onJoinedChannel with code 200, null files and zero elapsed, whereas the SDK's join can fail.
     */
    public void joinRoom2(String roomName, AVChatType type, final AVChatCallback<AVChatData> callback) {
        calls.add("joinRoom2 " + roomName);
        handler.post(() -> {
            if (callback != null) callback.onSuccess(new AVChatData());
            for (AVChatStateObserver observer : new ArrayList<>(observers)) {
                observer.onJoinedChannel(200, null, null, 0);
            }
        });
    }

    public void leaveRoom2(String roomName, final AVChatCallback<Void> callback) {
        calls.add("leaveRoom2 " + roomName);
        handler.post(() -> {
            if (callback != null) callback.onSuccess(null);
            for (AVChatStateObserver observer : new ArrayList<>(observers)) {
                observer.onLeaveChannel();
            }
        });
    }

    public void muteLocalAudio(boolean mute) {
        calls.add("muteLocalAudio " + mute);
    }

    public void muteLocalVideo(boolean mute) {
        calls.add("muteLocalVideo " + mute);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observers.remove(observer);
        if (register) observers.add(observer);
    }

    public void setupLocalVideoRender(IVideoRender render, boolean mirror, int scalingType) {
        calls.add("setupLocalVideoRender");
    }

    public void setupRemoteVideoRender(String account, IVideoRender render, boolean mirror, int scalingType) {
        calls.add("setupRemoteVideoRender " + account);
    }

    public void startVideoPreview() {
        calls.add("startVideoPreview");
    }

    public void stopVideoPreview() {
        calls.add("stopVideoPreview");
    }

    // ---- host hooks ----

    public List<String> getCalls() {
        return calls;
    }

    /**
     * Unlike joinRoom2's answers, these observer calls run at once on the caller's thread rather
     * than being posted to the main looper.
     */
    public void deliverUserJoined(String account) {
        for (AVChatStateObserver observer : new ArrayList<>(observers)) {
            observer.onUserJoined(account);
        }
    }

    public void deliverUserLeave(String account, int event) {
        for (AVChatStateObserver observer : new ArrayList<>(observers)) {
            observer.onUserLeave(account, event);
        }
    }
}
