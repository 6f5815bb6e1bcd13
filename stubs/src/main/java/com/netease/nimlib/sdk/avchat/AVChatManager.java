// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: only the members this app calls.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.Core;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

public abstract class AVChatManager {
    public static AVChatManager getInstance() {
        return Core.avChat();
    }

    public abstract void call2(String account, AVChatType callType, AVChatNotifyOption notifyOption, AVChatCallback<AVChatData> callback);

    public abstract void accept2(long chatId, AVChatCallback<Void> callback);

    public abstract void hangUp2(long chatId, AVChatCallback<Void> callback);

    public abstract void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback);

    public abstract long getCurrentChatId();

    public abstract void enableRtc();

    public abstract void disableRtc();

    public abstract void enableVideo();

    public abstract void disableVideo();

    public abstract void setParameters(AVChatParameters parameters);

    public abstract void setupVideoCapturer(AVChatCameraCapturer capturer);

    public abstract void setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType);

    public abstract void setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType);

    public abstract void startVideoPreview();

    public abstract void stopVideoPreview();

    public abstract void muteLocalVideo(boolean mute);

    public abstract boolean isLocalVideoMuted();

    public abstract void muteLocalAudio(boolean mute);

    public abstract void setSpeaker(boolean on);

    public abstract void observeAVChatState(AVChatStateObserver observer, boolean register);

    public abstract void observeIncomingCall(Observer<AVChatData> observer, boolean register);

    public abstract void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register);

    public abstract void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register);

    public abstract void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register);
}
