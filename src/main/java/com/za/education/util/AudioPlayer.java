/*
 * Plays a sound from the app's assets through one shared MediaPlayer, optionally turning the
 * chosen stream up to its maximum first. Every play overload ends in the five-argument form, which
 * saves the stream type and its current volume in static fields before changing anything. stop
 * reads those fields to set the volume back, so it restores the state seen by the latest play
 * call.
 */
package com.za.education.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 播放音频
 */
public class AudioPlayer {
    private static int previousVolume;
    private static int savedStreamType;
    /**
     * Created once when the class loads and reused by every call, so starting a new sound cuts off
     * the one already playing.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    public static AudioManager audioManager;

    /**
     * 播放音频(受按键音量控制影响)
     */
    public static void play(Context context, String filePath) {
        play(context, filePath, false, AudioManager.STREAM_ALARM, true);
    }

    /**
     * 播放音频(受按键音量控制影响)
     *
     * @param looping  是否循环播放
     */
    public static void play(Context context, String filePath, boolean looping) {
        play(context, filePath, looping, AudioManager.STREAM_ALARM, true);
    }

    /**
     * 播放音频(不循环)
     *
     * @param setVolume 是否设置为最大音量
     */
    public static void play(Context context, String filePath, boolean looping, boolean setVolume) {
        play(context, filePath, false, AudioManager.STREAM_ALARM, setVolume);
    }

    /**
     * 播放音频
     *
     * @param looping     是否循环播放
     * @param streamAlarm 音频流类型 AudioManager.STREAM_ALARM, AudioManager.STREAM_VOICE_CALL
     * @param setVolume   是否设置为最大音量
     */
    public static void play(Context context, String filePath, boolean looping, int streamAlarm, boolean
            setVolume) {
        try {

            audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
            MediaPlayer mp = mediaPlayer;

            // Read before the volume is raised so that stop can restore it; a second play before
            // stop reads the already raised level, and stop then restores that level instead.
            previousVolume = audioManager.getStreamVolume(streamAlarm);
            savedStreamType = streamAlarm;

            if (setVolume) {
                audioManager.setStreamVolume(streamAlarm, audioManager.getStreamMaxVolume(streamAlarm),
                        AudioManager.FLAG_PLAY_SOUND); // 设置为最大音量
                mp.setAudioStreamType(streamAlarm);
            }

            if (mp.isPlaying()) {
                mp.stop();
            }
            // Stopping a sound that is still playing and then calling reset returns the shared
            // player to its idle state, which setDataSource requires.
            mp.reset();
            try {
                AssetFileDescriptor assetFileDescriptor = context.getResources().getAssets().openFd(filePath);
                try {
                    // openFd works only for assets stored uncompressed; any failure to open or
                    // load the file surfaces as an IOException that is only logged, so the caller
                    // gets no signal.
                    mp.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                } finally {
                    // The player no longer needs the descriptor once setDataSource returns, so it
                    // is closed here even when that call fails.
                    assetFileDescriptor.close();
                }

                mp.setLooping(looping); // 循环
                mp.prepare();
                mp.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放音频
     */
    public static void stop() {
        try {
            if (audioManager != null) {
                audioManager.setStreamVolume(savedStreamType, previousVolume, AudioManager.FLAG_PLAY_SOUND); // 恢复原来音量
            }
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
