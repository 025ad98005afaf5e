// Stand-in for NetEase NIM's AVChatStateObserver (not served): the callbacks the app's adapter implements.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.util.Map;
import java.util.Set;

public interface AVChatStateObserver {
    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onCallEstablished();

    void onAudioRecordingCompletion(String file);

    void onAudioRecordingStart(String file);

    void onAVRecordingCompletion(String account, String file);

    void onAVRecordingStart(String account, String file);

    void onDisconnectServer(int code);

    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);

    void onSessionStats(AVChatSessionStats sessionStats);

    void onLiveEvent(int event);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);

    void onFirstVideoFrameAvailable(String account);

    void onVideoFpsReported(String account, int fps);

    void onTakeSnapshotResult(String account, boolean success, String file);

    boolean onAudioFrameFilter(AVChatAudioFrame frame);

    boolean onVideoFrameFilter(VideoFrame frame, VideoFrame[] frames, VideoFilterParameter parameter);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    void onFirstVideoFrameRendered(String account);

    void onVideoFrameResolutionChanged(String account, int width, int height, int rotate);

    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onLeaveChannel();

    void onProtocolIncompatible(int status);

    void onRemotePublishVideo(String account, int[] streamIds);

    void onRemoteUnpublishVideo(String account);

    void onSubscribeAudioResult(int res);

    void onUnsubscribeAudioResult(int res);

    void onSubscribeVideoResult(String account, int streamIndex, int res);

    void onUnsubscribeVideoResult(String account, int streamIndex, int res);

    void onPublishVideoResult(int res);

    void onUnpublishVideoResult(int res);

    void onLowStorageSpaceWarning(long availableSize);

    void onAudioMixingEvent(int event);

    void onAudioEffectPlayEvent(int id, int event);

    void onAudioEffectPreload(int id, int event);

    void onAudioMixingProgressUpdated(long timestamp, long duration);

    void onConnectionTypeChanged(int netType);

    void onAudioDeviceChanged(int device, Set<Integer> available, boolean isHeadsetPlugin);

    void onDeviceEvent(int code, String desc);
}
