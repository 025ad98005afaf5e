/*
 * Plays the system default ringtone through one shared instance, stopping any ringtone already
 * playing before it starts a new one.
 */
package com.za.education.min;

import android.media.Ringtone;
import android.media.RingtoneManager;

import com.za.education.Safety114Application;

/**
 * 音视频通话的提示音
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        RING
    }

    private static AVChatSoundPlayer instance;
    private Ringtone ringtone;

    /**
     * synchronized so that two threads calling this for the first time at once still get the same
     * lazily created instance.
     */
    public static synchronized AVChatSoundPlayer instance() {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        return instance;
    }

    /**
     * 来电铃声使用系统默认铃声
     */
    public void play(RingerTypeEnum type) {
        // The type argument is not read, so every call plays the default ringtone.
        stop();
        ringtone = RingtoneManager.getRingtone(Safety114Application.getInstance(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public void stop() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }
}
