package com.live.livesmile.ui.activity.chat.avchat.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.live.livesmile.R;
import com.live.livesmile.helper.AppHelper;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频画面：对方的画面在大窗口，自己的在小窗口
 */
public class AVChatVideoControl {
    private final Context context;
    private final ViewGroup largePreview;
    private final ViewGroup smallPreview;
    private AtomicBoolean callEstablished;
    public boolean connected;

    public AVChatVideoControl(Context context, View rootView) {
        this.context = context;
        this.largePreview = rootView.findViewById(R.id.ll_large_size_preview);
        this.smallPreview = rootView.findViewById(R.id.ll_smail_size_preview);
    }

    public void bindCallState(AtomicBoolean callEstablished) {
        this.callEstablished = callEstablished;
    }

    /** Shows the account's video: one's own in the small window, the peer's in the large one. */
    public void showVideo(String account) {
        AVChatSurfaceViewRenderer render = new AVChatSurfaceViewRenderer(context);
        if (account != null && account.equals(AppHelper.getUserInfo().getUser_id())) {
            smallPreview.removeAllViews();
            smallPreview.addView(render);
            AVChatManager.getInstance().setupLocalVideoRender(render, false, 0);
        } else {
            largePreview.removeAllViews();
            largePreview.addView(render);
            AVChatManager.getInstance().setupRemoteVideoRender(account, render, false, 0);
        }
    }

    public void hideVideo(String account) {
        if (account != null && account.equals(AppHelper.getUserInfo().getUser_id())) {
            smallPreview.removeAllViews();
        } else {
            largePreview.removeAllViews();
        }
    }

    public void onAudioConnected() {
        connected = true;
        setHidden(true);
    }

    /** Hides (true) or shows the video windows. */
    public void setHidden(boolean hidden) {
        int visibility = hidden ? View.GONE : View.VISIBLE;
        largePreview.setVisibility(visibility);
        smallPreview.setVisibility(visibility);
    }

    public void pause() {
        AVChatManager.getInstance().muteLocalVideo(true);
    }

    public void resume() {
        AVChatManager.getInstance().muteLocalVideo(false);
    }

    public void release() {
        largePreview.removeAllViews();
        smallPreview.removeAllViews();
    }
}
