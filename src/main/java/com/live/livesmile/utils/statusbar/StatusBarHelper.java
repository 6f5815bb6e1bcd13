package com.live.livesmile.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarHelper {

    /** Colours the status bar; alpha 0..255 over the colour. */
    public static void setColor(Activity activity, int color, int alpha) {
        activity.getWindow().setStatusBarColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
