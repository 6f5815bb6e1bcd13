package com.live.livesmile.ui.activity.chat.avchat.widgets;

import android.content.Context;
import android.view.View;

import com.live.livesmile.helper.AppHelper;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频画面：呼叫时自己的画面在大窗口；接通后对方在大窗口、自己在小窗口（AVChatPreviewManager：拖动小窗口，点击交换）
 */
public class AVChatVideoControl {
    private final AVChatPreviewManager previewManager;
    private String shownPeer;
    public boolean connected;

    public AVChatVideoControl(Context context, View rootView) {
        previewManager = new AVChatPreviewManager(context, rootView);
    }

    public void bindCallState(AtomicBoolean callEstablished) {
        previewManager.setSwitchLock(callEstablished);
    }

    /** One's own video fills the large window while calling; the peer's takes it, or comes back (video on again). */
    public void showVideo(String account) {
        if (isSelf(account)) {
            previewManager.setLargeUser(account);
        } else if (account.equals(shownPeer)) {
            previewManager.restoreViews();
        } else {
            shownPeer = account;
            previewManager.setLargeUser(account);
        }
    }

    /** One's own video leaves the large window for the small one (connected); the peer's is hidden (video off). */
    public void hideVideo(String account) {
        if (isSelf(account)) {
            previewManager.setSmallUser(account);
        } else {
            previewManager.hideRemoteView();
        }
    }

    public void onAudioConnected() {
        connected = true;
        previewManager.hideSmallView();
    }

    /** Hides (true) or shows one's own video: the invisible mode. */
    public void setHidden(boolean hidden) {
        previewManager.refreshPreview(hidden);
    }

    public void pause() {
        AVChatManager.getInstance().muteLocalVideo(true);
    }

    public void resume() {
        AVChatManager.getInstance().muteLocalVideo(false);
    }

    public void release() {
        previewManager.releaseRenderers();
    }

    private static boolean isSelf(String account) {
        return AppHelper.getUserInfo().getUser_id().equals(account);
    }
}
