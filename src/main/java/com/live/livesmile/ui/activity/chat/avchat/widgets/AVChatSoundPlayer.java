/*
 * Plays call alert sounds through one shared player that holds at most one Ringtone at a time.
 * play stops any current sound and then picks the system default ringtone for RING. It picks the
 * default notification sound for every other type. stop ends and drops the current sound.
 */
package com.live.livesmile.ui.activity.chat.avchat.widgets;

import android.media.Ringtone;
import android.media.RingtoneManager;

import com.live.livesmile.MyApp;

/**
 * 音视频通话的提示音：呼叫、来电、对方忙、对方拒绝
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        CONNECTING,
        PEER_BUSY,
        PEER_REJECT,
        RING
    }

    private static AVChatSoundPlayer instance;
    private Ringtone ringtone;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized AVChatSoundPlayer instance() {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        return instance;
    }

    public void play(RingerTypeEnum type) {
        // Stopping first means a new sound always replaces the previous one rather than
        // overlapping it.
        stop();
        int kind = type == RingerTypeEnum.RING ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION;
        ringtone = RingtoneManager.getRingtone(MyApp.getContext(), RingtoneManager.getDefaultUri(kind));
        // getRingtone may return null when no sound resolves, and play then stays silent.
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public void stop() {
        if (ringtone != null) {
            ringtone.stop();
            // Clearing the field makes a second stop a no-op.
            ringtone = null;
        }
    }
}
