/*
 * Gives a no-op implementation of AVChatStateObserver, so a subclass overrides only the callbacks
 * it cares about. Every void callback has an empty body, and all three frame-filter methods return
 * false. Events that no override handles are received and ignored.
 */
package com.za.education.min.adapter;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.util.Map;
import java.util.Set;

/**
 * AVChatStateObserver类的缺省实现，无须实现该接口全部方法
 */
public class AVChatStateAdapter implements AVChatStateObserver {

    /**
     * User join and leave events, including the leave event code, are ignored unless a subclass
     * overrides these methods.
     */
    @Override
    public void onUserJoined(String account) {

    }

    @Override
    public void onUserLeave(String account, int event) {

    }

    @Override
    public void onCallEstablished() {

    }

    @Override
    public void onAudioRecordingCompletion(String file) {

    }

    @Override
    public void onAudioRecordingStart(String file) {

    }

    @Override
    public void onAVRecordingCompletion(String account, String file) {

    }

    @Override
    public void onAVRecordingStart(String account, String file) {

    }

    /**
     * The disconnect code is dropped here, so reacting to a lost server connection needs an
     * override.
     */
    @Override
    public void onDisconnectServer(int code) {

    }

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }

    @Override
    public void onLiveEvent(int event) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    @Override
    public void onVideoFpsReported(String account, int fps) {

    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

    }

    /**
     * Returns false for every audio frame; a subclass that processes audio overrides this and
     * returns its own result.
     */
    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
        return false;
    }

    /**
     * This video filter takes the frame, an array of output frames and filter parameters, and
     * returns false without touching any of them.
     */
    @Override
    public boolean onVideoFrameFilter(VideoFrame frame, VideoFrame[] videoFrames, VideoFilterParameter videoFilterParameter) {
        return false;
    }

    @Override
    public void onFirstVideoFrameRendered(String account) {

    }

    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {

    }

    /**
     * The result code and the audio and video file paths reported on joining a channel are all
     * ignored here.
     */
    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {

    }

    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onRemotePublishVideo(String channelId, int[] streamIDs) {

    }

    @Override
    public void onRemoteUnpublishVideo(String channelId) {

    }

    @Override
    public void onSubscribeAudioResult(int res) {

    }

    @Override
    public void onUnsubscribeAudioResult(int res) {

    }

    @Override
    public void onSubscribeVideoResult(String channelId, int streamIndex, int res) {

    }

    @Override
    public void onUnsubscribeVideoResult(String channelId, int streamIndex, int res) {

    }

    @Override
    public void onPublishVideoResult(int res) {

    }

    @Override
    public void onUnpublishVideoResult(int res) {

    }

    /**
     * The available storage size passed with the low-storage warning is discarded unless
     * overridden.
     */
    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }

    /**
     * This second video filter takes an AVChatVideoFrame and a dual-input flag, and it also
     * returns false for every frame.
     */
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return false;
    }

    @Override
    public void onAudioMixingEvent(int event) {

    }

    @Override
    public void onAudioEffectPlayEvent(int id, int event) {

    }

    @Override
    public void onAudioEffectPreload(int id, int event) {

    }

    @Override
    public void onAudioMixingProgressUpdated(long timestamp, long duration) {

    }

    @Override
    public void onConnectionTypeChanged(int netType) {

    }

    /**
     * The device id, the set of available devices and the headset flag are all ignored by default.
     */
    @Override
    public void onAudioDeviceChanged(int device, Set<Integer> available, boolean isHeadsetPlugin) {

    }

    @Override
    public void onDeviceEvent(int code, String desc) {

    }
}
