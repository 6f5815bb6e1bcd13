// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: its in-process core behind the services (not SDK API).
package com.netease.nimlib;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One call at a time. The RTC server, camera and renderer can't be had: the settings are kept, the channel is joined
 * at once, and a started preview hands one blank I420 frame to onVideoFrameFilter. The peer is server.ImServer.
 * A finished call is written into both sides' history (AVChatAttachment), as the SDK does.
 * Failure codes: 408 nobody signed in, 404 no such call, 409 already in a call.
 */
public final class AVChatImpl extends AVChatManager {
    private static final byte COMMAND_BUSY = 9;

    private final Observers<Observer<AVChatData>> incoming = new Observers<>();
    private final Observers<Observer<AVChatCalleeAckEvent>> calleeAcks = new Observers<>();
    private final Observers<Observer<AVChatCommonEvent>> hangUps = new Observers<>();
    private final Observers<Observer<AVChatControlEvent>> controls = new Observers<>();
    private final Observers<AVChatStateObserver> states = new Observers<>();
    private final Map<String, AVChatSurfaceViewRenderer> remoteRenders = new HashMap<>();
    private AVChatParameters parameters;
    private AVChatCameraCapturer capturer;
    private AVChatSurfaceViewRenderer localRender;
    private boolean rtcEnabled;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private boolean speakerOn;
    private long lastChatId = System.currentTimeMillis();
    private AVChatData call;
    private boolean outgoing;
    private boolean established;

    @Override
    public void call2(String account, AVChatType callType, AVChatNotifyOption notifyOption, AVChatCallback<AVChatData> callback) {
        if (Core.account() == null || call != null) {
            fail(callback, Core.account() == null ? 408 : 409);
            return;
        }
        AVChatData data = new AVChatData(account, ++lastChatId, callType, notifyOption == null ? null : notifyOption.extendMessage);
        call = data;
        outgoing = true;
        established = false;
        Core.post(() -> {
            callback.onSuccess(data);
            states.each(observer -> observer.onJoinedChannel(200, null, null, 0));
        });
    }

    @Override
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        if (!isCall(chatId) || outgoing || established) {
            fail(callback, 404);
            return;
        }
        established = true;
        String peer = call.getAccount();
        Core.post(() -> {
            callback.onSuccess(null);
            states.each(observer -> {
                observer.onJoinedChannel(200, null, null, 0);
                observer.onUserJoined(peer);
                observer.onCallEstablished();
            });
        });
    }

    @Override
    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        if (!isCall(chatId)) {
            fail(callback, 404);
            return;
        }
        end(established ? AVChatRecordState.Success : outgoing ? AVChatRecordState.Canceled : AVChatRecordState.Rejected);
        Core.post(() -> callback.onSuccess(null));
    }

    /** Goes to the peer; BUSY (9) on a call not yet answered declines it. */
    @Override
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        if (!isCall(chatId)) {
            fail(callback, 404);
            return;
        }
        if (command == COMMAND_BUSY && !established) {
            call = null;
        }
        if (callback != null) {
            Core.post(() -> callback.onSuccess(null));
        }
    }

    @Override
    public long getCurrentChatId() {
        return call == null ? 0 : call.getChatId();
    }

    /**
     * This only sets a flag that nothing here reads; in the SDK this call starts the audio and
     * video engine.
     */
    @Override
    public void enableRtc() {
        rtcEnabled = true;
    }

    @Override
    public void disableRtc() {
        rtcEnabled = false;
        previewing = false;
    }

    @Override
    public void enableVideo() {
        videoEnabled = true;
    }

    @Override
    public void disableVideo() {
        videoEnabled = false;
        previewing = false;
    }

    @Override
    public void setParameters(AVChatParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
        this.capturer = capturer;
    }

    /**
     * The render is only kept and never drawn into, whereas the SDK shows the local camera's video
     * in it.
     */
    @Override
    public void setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        localRender = render;
    }

    /**
     * The render is kept by account and never drawn into, unlike the SDK, which shows that
     * account's video there.
     */
    @Override
    public void setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        remoteRenders.put(account, render);
    }

    /**
     * Instead of the camera's continuous preview, one blank 320x240 frame goes to
     * onVideoFrameFilter, and only if previewing and video are still on and a capturer is set when
     * the post runs.
     */
    @Override
    public void startVideoPreview() {
        previewing = true;
        Core.post(() -> {
            if (previewing && videoEnabled && capturer != null) {
                AVChatVideoFrame frame = blankFrame(320, 240);
                states.each(observer -> observer.onVideoFrameFilter(frame, false));
            }
        });
    }

    @Override
    public void stopVideoPreview() {
        previewing = false;
    }

    @Override
    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    @Override
    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    /**
     * Only the flag changes; the SDK also stops sending the local audio.
     */
    @Override
    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    /**
     * Only the flag changes; the SDK also switches playback between the speaker and the earpiece.
     */
    @Override
    public void setSpeaker(boolean on) {
        speakerOn = on;
    }

    @Override
    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        states.observe(observer, register);
    }

    @Override
    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        incoming.observe(observer, register);
    }

    @Override
    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        calleeAcks.observe(observer, register);
    }

    @Override
    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        hangUps.observe(observer, register);
    }

    @Override
    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        controls.observe(observer, register);
    }

    // The peer's side (server.ImServer)

    /** A call from `from`; while in a call the server answers the caller busy and nothing rings here. */
    public void incomingCall(String from, AVChatType type, String extra) {
        if (Core.account() == null) {
            throw new IllegalStateException("nobody is signed in");
        }
        if (call != null) {
            return;
        }
        AVChatData data = new AVChatData(from, ++lastChatId, type, extra);
        call = data;
        outgoing = false;
        established = false;
        Core.post(() -> incoming.each(observer -> observer.onEvent(data)));
    }

    public void peerAccept() {
        if (call == null || !outgoing || established) {
            throw new IllegalStateException("no outgoing call is ringing");
        }
        established = true;
        AVChatData data = call;
        Core.post(() -> {
            calleeAcks.each(observer -> observer.onEvent(
                    new AVChatCalleeAckEvent(data.getChatId(), data.getAccount(), AVChatEventType.CALLEE_ACK_AGREE)));
            states.each(observer -> {
                observer.onUserJoined(data.getAccount());
                observer.onCallEstablished();
            });
        });
    }

    /** The peer ends the call: a ringing outgoing call is rejected, any other one is hung up. */
    public void peerHangUp() {
        if (call == null) {
            throw new IllegalStateException("no call");
        }
        AVChatData data = call;
        if (outgoing && !established) {
            end(AVChatRecordState.Rejected);
            Core.post(() -> calleeAcks.each(observer -> observer.onEvent(
                    new AVChatCalleeAckEvent(data.getChatId(), data.getAccount(), AVChatEventType.CALLEE_ACK_REJECT))));
        } else {
            end(established ? AVChatRecordState.Success : AVChatRecordState.Missed);
            Core.post(() -> hangUps.each(observer -> observer.onEvent(new AVChatCommonEvent(data.getChatId(), data.getAccount()))));
        }
    }

    private boolean isCall(long chatId) {
        return call != null && call.getChatId() == chatId;
    }

    /** Ends the call and writes its record, from the caller to the callee. */
    private void end(AVChatRecordState state) {
        String me = Core.account();
        String peer = call.getAccount();
        call = null;
        established = false;
        if (me != null) {
            MessageImpl record = new MessageImpl(UUID.randomUUID().toString(), outgoing ? peer : me, SessionTypeEnum.P2P,
                    MsgTypeEnum.avchat, "", new AVChatAttachment(state), Core.now());
            record.from = outgoing ? me : peer;
            record.status = MsgStatusEnum.success;
            Core.msg().store(record);
        }
    }

    private static void fail(AVChatCallback<?> callback, int code) {
        if (callback != null) {
            Core.post(() -> callback.onFailed(code));
        }
    }

    private static AVChatVideoFrame blankFrame(int width, int height) {
        AVChatVideoFrame frame = new AVChatVideoFrame();
        frame.width = width;
        frame.height = height;
        frame.format = 1;
        frame.data = new byte[width * height * 3 / 2];
        Arrays.fill(frame.data, width * height, frame.data.length, (byte) 128);
        frame.dataMirror = new byte[frame.data.length];
        frame.dataLen = frame.data.length;
        return frame;
    }
}
