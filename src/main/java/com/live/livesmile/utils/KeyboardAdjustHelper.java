/*
 * Replaces the window's whole soft input mode, any state bits included, with adjust-resize; a null
 * activity is skipped.
 */
package com.live.livesmile.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 软键盘弹出时调整页面大小
 */
public class KeyboardAdjustHelper {

    public static void attach(Activity activity) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
