/*
 * Reads the app context's display metrics once, at class load, and converts dp to pixels with
 * them.
 */
package com.live.livesmile.ui.activity.chat.emoji;

import android.util.DisplayMetrics;

import com.live.livesmile.MyApp;

/**
 * 屏幕尺寸（像素）与 dp 换算
 */
public class ScreenMetrics {
    private static final DisplayMetrics METRICS = MyApp.getContext().getResources().getDisplayMetrics();

    /**
     * Both sizes are taken once at class load and are not updated on rotation.
     */
    public static int screenWidth = METRICS.widthPixels;
    public static int screenHeight = METRICS.heightPixels;

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * METRICS.density);
    }
}
