// Stand-in for the jalnonix utils library (com.jalnonix.utils), not served: only the members this app calls.
package com.jalnonix.utils.view_util.utils;

import android.os.SystemClock;

public class FastClickUtils {
    private static long lastClick = -1;

    /** True when the previous click came less than 1000 ms ago (that click is then ignored by the caller). */
    public static synchronized boolean isFastClick1000() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick >= 0 && now - lastClick < 1000;
        if (!fast) {
            lastClick = now;
        }
        return fast;
    }
}
