/*
 * Keeps a context from construction and the call peer's account and display name from init;
 * calling init again replaces both.
 */
package com.live.livesmile.ui.activity.chat.avchat.widgets;

import android.content.Context;

/**
 * 通话中的通知：记下通话的对方
 */
public class AVChatNotification {
    private final Context context;
    private String account;
    private String displayName;

    public AVChatNotification(Context context) {
        this.context = context;
    }

    public void init(String account, String displayName) {
        this.account = account;
        this.displayName = displayName;
    }
}
