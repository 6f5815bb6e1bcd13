/*
 * Styles the status bar of a window that draws behind it. Colours come from resources, the bar's
 * height is read from the framework, and that height becomes the content view's top padding.
 */
package com.live.livesmile.utils.statusbar.immersive;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

/**
 * 沉浸式状态栏
 */
public class ImmersiveBarHelper {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // colorRes is a resource id, resolved to a colour here; Window.setStatusBarColor needs API
        // 21.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static int getStatusBarHeight(Context context) {
        // An unknown name gives id 0, and then the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The content starts below the status bar that the window draws over. */
    public static void applyStatusBarHeight(Activity activity, int height) {
        View content = activity.findViewById(android.R.id.content);
        content.setPadding(content.getPaddingLeft(), height, content.getPaddingRight(), content.getPaddingBottom());
    }

    public static void setActivityLightStatusBar(Activity activity, boolean light) {
        setWindowLightStatusBar(activity.getWindow(), light);
    }

    public static void setWindowLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; while it is set, API 23 and later draw
        // dark icons on the bar.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
