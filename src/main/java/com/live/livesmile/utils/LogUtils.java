/*
 * Sends error-level logcat lines tagged either with a class's simple name or with the fixed app
 * tag.
 */
package com.live.livesmile.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LiveSmile";

    public static void logClassError(Class<?> cls, String msg) {
        Log.e(cls.getSimpleName(), msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
