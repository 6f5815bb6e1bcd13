// Stand-in for the jalnonix utils library (com.jalnonix.utils), not served: only the members this app calls.
package com.jalnonix.utils.view_util;

import android.os.Looper;
import android.util.Log;

/** Log helper: writes to android.util.Log under the given tag (class name for a class, "EDLog" when none). */
public class EDLog {
    private static final String TAG = "EDLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(Class<?> clazz, String msg) {
        Log.i(clazz.getSimpleName(), msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(Class<?> clazz, String msg) {
        Log.e(clazz.getSimpleName(), msg);
    }

    /** Logs whether the caller runs on the main thread, and returns it. */
    public static boolean isInMainThread(Class<?> clazz, String where) {
        boolean main = Looper.myLooper() == Looper.getMainLooper();
        Log.d(clazz.getSimpleName(), where + (main ? " on the main thread" : " on thread " + Thread.currentThread().getName()));
        return main;
    }
}
