/*
 * Runs a Runnable on the main thread by queueing it on the main Looper, even when already there.
 */
package com.live.livesmile.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * @Description 线程工具类
 */
public class TheadUtils {

    public static void doInMainThread(Runnable runnable){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

}
