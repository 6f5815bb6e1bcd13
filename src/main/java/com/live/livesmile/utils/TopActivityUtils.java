/*
 * Compares class names against the first running task that ActivityManager reports.
 */
package com.live.livesmile.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class TopActivityUtils {

    /** Whether the activity of that class is on top of the app's task. */
    public static boolean isTopActivity(Context context, Class<?> activityClass) {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since API 21 this lists only the caller's own tasks, so the newest task is this app's.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        // The full names must match exactly, so a subclass of activityClass gives false.
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && activityClass.getName().equals(tasks.get(0).topActivity.getClassName());
    }
}
