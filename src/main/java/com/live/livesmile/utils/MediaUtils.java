/*
 * Silences other playback by requesting short-term audio focus on the music stream, or releases
 * that focus, and reports whether the system granted the request.
 */
package com.live.livesmile.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class MediaUtils {


    /**
     * Throwing here stops the helper from being instantiated, even by reflection.
     */
    private MediaUtils(){
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 静音设备
     * 权限：<uses-permission android:name="android.permission.MODIFY_AUDIO_SETTINGS" />
     * @param context
     * @param bMute
     * @return
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static  boolean muteAudioFocus(Context context,boolean bMute)
    {
        boolean bool = false;
        AudioManager am =(AudioManager)context.getSystemService(Context.AUDIO_SERVICE);  //获得AudioManager对象
        // A true bMute requests AUDIOFOCUS_GAIN_TRANSIENT so other players pause for a while;
        // false abandons focus. Both calls use a null listener, so they refer to the same focus
        // request.
        if(bMute)
            if(am.requestAudioFocus(null,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)== AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                bool = true;
            }else {
                bool = false;
            }
        else
            if(am.abandonAudioFocus(null)== AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                bool = true;
            }else {
                bool = false;
            }
        // The result is true only when the system answers AUDIOFOCUS_REQUEST_GRANTED.
        return bool;

    }

}
