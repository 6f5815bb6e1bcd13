/*
 * Stores a notification title and text along with the Context passed at construction, and looks up
 * the system NotificationManager when that text is set.
 */
package com.live.livesmile.ui.activity.chat.avchat.widgets;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationHelper {
    private Context context;
    private String title;
    private String content;
    private NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void setNotificationInfo(String title, String content) {
        this.title = title;
        this.content = content;

        // The manager is fetched only here, so it stays null until setNotificationInfo is called.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
