/*
 * Judges an activity gone when it is null, when a BasicActivity reports isDestroyedOrFinishing,
 * or, for any other activity, when isDestroyed is true, which stays false while the activity is
 * only finishing.
 */
package com.live.livesmile.utils;

import android.app.Activity;

import com.live.livesmile.basic_class.kotlin_class.BasicActivity;

public class ActivityStateUtils {

    /**
     * 处理activity结束后进行管理
     *
     * @param context 需要判断的activity
     * @return ture:销毁 flase:未销毁
     */
    public static boolean isActivityDestroyed(Activity context) {
        if (context == null) {
            return true;
        }
        if (context instanceof BasicActivity) {
            return ((BasicActivity) context).isDestroyedOrFinishing();
        } else {
            return context.isDestroyed();
        }
    }
}
