/*
 * Runs one peer-to-peer NIM audio or video call screen, including its billing. The constructor
 * builds the RTC parameter set and binds the views. An outgoing call goes through startCall, and
 * an incoming one goes through showIncomingView and then acceptCall, which calls showConnectedView
 * to start a one-second timer. On each tick, CallTimerTask updates the elapsed time. For the
 * paying side it also spends the prepaid seconds, asks requestBilling for more, and hangs up once
 * the grace countdown runs out. hangUp, onCallEnded and onRemoteHangup lead to sendFinishRequest,
 * which shows an evaluation dialog and posts the appraisal before calling listener.onFinish.
 */
package com.live.livesmile.ui.activity.chat.avchat;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnonix.utils.view_util.EDLog;
import com.jalnonix.utils.view_util.TimerHelper;
import com.jalnonix.utils.view_util.kontlin_class.PrintLogToolsKt;
import com.live.livesmile.R;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.databinding.AvchatControlViewBinding;
import com.live.livesmile.bean.java_class.ConversationInfoBean;
import com.live.livesmile.bean.java_class.ReadyOfAvchatBean;
import com.live.livesmile.bean.java_class.ResultBean;
import com.live.livesmile.bean.java_class.SmileUserInfo;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.helper.listener.ContactListListener;
import com.live.livesmile.local_model.GiftItem;
import com.live.livesmile.ui.activity.chat.EvaluateDialog;
import com.live.livesmile.ui.activity.chat.avchat.widgets.AVChatSoundPlayer;
import com.live.livesmile.ui.activity.chat.avchat.widgets.AVChatVideoControl;
import com.live.livesmile.ui.activity.chat.bean.AVChatFinishBean;
import com.live.livesmile.ui.activity.chat.bean.AVContinueBean;
import com.live.livesmile.ui.activity.chat.bean.SendCookieBean;
import com.live.livesmile.utils.DialogUtils2;
import com.live.livesmile.utils.ToastUtils;
import com.live.livesmile.view.loading.LoadingDialog;
import com.live.livesmile.widget.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The type parameter is the call bean that carries the payer id, price, chat id, conversation id
 * and both user ids. Most view and billing decisions compare its pay id with the logged-in user's
 * id.
 */
public class AVChatUI<T extends ReadyOfAvchatBean> implements View.OnClickListener {

    private static final String TAG = AVChatUI.class.getSimpleName();
    private Context context;
    private View rootView;
    private AvchatControlViewBinding binding;
    private AVChatCameraCapturer cameraCapturer;
    private T avchatBean;
    private boolean isIncoming;
    private boolean speakerOn = false;
    private boolean audioMuted;
    private boolean accepted;
    private boolean hidden = false;
    private AVChatVideoControl videoControl;
    private CallListener listener;
    private String peerAccount;
    private View animView;
    private HeadImageView receiverHead;
    private int chatType;
    private TextView nickNameText;
    private TextView hintText;
    private View titleView;
    private LinearLayout consumptionLayout;
    private TextView inviteMoneyText;
    private TextView rechargeExplainText;
    private TextView consumptionCountText;
    private ImageView priceImage;
    //话单计时
    private TimerHelper callTimer = new TimerHelper(1000);
    /**
     * Shared by reference with the video control through bindCallState. This class reads it to
     * gate hiding and live muting, and clears it whenever the call ends.
     */
    public AtomicBoolean callEstablished = new AtomicBoolean(false);
    private int ringTimeout = 5;
    /**
     * Records that RTC was switched on, so setRtcEnabled(false) tears it down only after a
     * successful enable.
     */
    private boolean rtcEnabled = false;
    private AVChatParameters chatParameters;
    /**
     * Decides how the call ends: when true, onCallEnded goes through sendFinishRequest (evaluation
     * and appraisal), otherwise it finishes directly. It is set by acceptCall success and by
     * onConnected, and it also gates the control commands sent in toggleHidden.
     */
    private boolean chatActive;
    /**
     * Set once in the constructor when the bean's pay id equals the logged-in user's id. It
     * selects the countdown branch of the timer task and the finish endpoint.
     */
    private boolean isPayer = false;
    /**
     * A single task instance, handed to callTimer by showCallTimer. Each run is one one-second
     * tick.
     */
    private CallTimerTask callTimerTask = new CallTimerTask();
    /**
     * Static, so it outlives this instance. The constructor resets it, and each billing response
     * sets it from the server's next_request flag.
     */
    private static boolean nextRequestBlocked = false;
    /**
     * Wraps hangUp so it can be posted as a Runnable.
     */
    private Runnable hangupRunnable = new Runnable() {
        @Override
        public void run() {
            hangUp();
        }
    };
    /**
     * Re-reads the peer (toUid) profile whenever the observed user data changes, and refreshes the
     * avatar and nickname. It is registered by showIncomingView and showOutgoingView and removed
     * in unregisterListeners.
     */
    private ContactListListener userInfoListener = new ContactListListener<String>() {
        @Override
        public void onChanged(List<String> strings) {
            UserInfo userInfo = AppHelper.getNimUserInfoData().getUserInfo(avchatBean.getToUid());
            if (userInfo != null) {
                receiverHead.loadAvatar(userInfo.getAvatar());
                nickNameText.setText(userInfo.getName());
            }
        }
    };
    /**
     * The fields from here down to audioDtxEnable are copied into chatParameters by
     * applyParameters. The encoder, decoder and rotation fields are never assigned, so they stay
     * 0. That selects the "media_codec_auto" codec strings and zero rotation values.
     */
    private int videoCropRatio;
    private boolean videoRotateInRendering;
    private int videoQuality;
    private boolean serverAudioRecord;
    private boolean serverVideoRecord;
    private boolean defaultFrontCamera;
    private boolean enableByDefault;
    private boolean fpsReported;
    private int acousticEchoCancelerMode;
    private int noiseSuppressorMode;
    private int encoderMode;
    private int decoderMode;
    private int deviceRotationOffset;
    private int deviceDefaultRotation;
    private boolean audioHighQuality;
    private boolean audioDtxEnable;
    /**
     * Static count of ticks the paying side may run with no prepaid seconds left. It is reset to 9
     * on every tick that still has time and by the constructor, and the call is hung up when it
     * reaches 0.
     */
    private static int hangupCountdown = 9;
    /**
     * Blocks opening a second gift dialog while the user-info load for the first is pending. It is
     * cleared when that load answers.
     */
    private boolean giftInProgress = false;
    /**
     * True only when muteLocalVideo itself muted the video, so unmuteLocalVideo reverses only that
     * mute.
     */
    private boolean videoMuted = false;
    private boolean finishPending = false;
    private Runnable emptyRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    private LoadingDialog dialog = null;

    /**
     * Order matters: chatParameters must be filled before any setRtcEnabled(true) hands them to
     * the SDK. The video control is created before bindViews, and the payer flag is fixed here for
     * the whole call.
     */
    public AVChatUI(Context context, View rootView, CallListener listener, int chatType, T avchatBean, boolean isIncoming) {
        binding = DataBindingUtil.bind(rootView.findViewById(R.id.avchat_control));
        this.context = context;
        this.rootView = rootView;
        this.chatParameters = new AVChatParameters();
        this.initDefaults();
        this.applyParameters();
        videoControl = new AVChatVideoControl(context, rootView);
        videoControl.bindCallState(callEstablished);
        this.listener = listener;
        this.chatType = chatType;
        this.avchatBean = avchatBean;
        if (avchatBean.getPay().equals(AppHelper.getUserInfo().getUser_id()))
            isPayer = true;
        this.isIncoming = isIncoming;
        // Both statics are shared by every instance, so each new call screen restarts the grace
        // countdown at 9 and clears the blocked-request flag.
        hangupCountdown = 9;
        nextRequestBlocked = false;
        this.bindViews();
    }

    public void setChatActive(boolean active) {
        chatActive = active;
    }

    /**
     * Mode values 2 for echo cancelling and noise suppression select the
     * "platform_builtin_priority" strings in applyParameters. Video quality is 4 and front camera
     * is the default.
     */
    private void initDefaults() {
        this.videoCropRatio = 1;
        this.videoRotateInRendering = false;
        this.videoQuality = 4;
        this.serverAudioRecord = false;
        this.serverVideoRecord = false;
        this.defaultFrontCamera = true;
        this.enableByDefault = true;
        this.fpsReported = false;
        this.acousticEchoCancelerMode = 2;
        this.noiseSuppressorMode = 2;
        this.audioHighQuality = false;
        this.audioDtxEnable = true;
    }

    /**
     * Turns the mode integers into SDK string values through switches. For example,
     * noiseSuppressorMode 2 becomes "audio_effect_mode_platform_builtin_priority" and encoderMode
     * 0 becomes "media_codec_auto". A mode outside 0 to 2 leaves that key unset. The result is
     * applied in setRtcEnabled just before enableVideo.
     */
    private void applyParameters() {
        this.chatParameters.setInteger(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, this.videoCropRatio);
        this.chatParameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, this.videoRotateInRendering);
        this.chatParameters.setBoolean(AVChatParameters.KEY_SERVER_AUDIO_RECORD, this.serverAudioRecord);
        this.chatParameters.setBoolean(AVChatParameters.KEY_SERVER_VIDEO_RECORD, this.serverVideoRecord);
        this.chatParameters.setBoolean(AVChatParameters.KEY_VIDEO_DEFAULT_FRONT_CAMERA, this.defaultFrontCamera);
        this.chatParameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, this.videoQuality);
        this.chatParameters.setBoolean(AVChatParameters.KEY_VIDEO_FPS_REPORTED, this.fpsReported);
        this.chatParameters.setInteger(AVChatParameters.KEY_DEVICE_DEFAULT_ROTATION, this.deviceDefaultRotation);
        this.chatParameters.setInteger(AVChatParameters.KEY_DEVICE_ROTATION_FIXED_OFFSET, this.deviceRotationOffset);
        switch (this.acousticEchoCancelerMode) {
            case 0:
                this.chatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER, "audio_effect_mode_disable");
                break;
            case 1:
                this.chatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER, "audio_effect_mode_sdk_builtin_priority");
                break;
            case 2:
                this.chatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER, "audio_effect_mode_platform_builtin_priority");
        }

        switch (this.noiseSuppressorMode) {
            case 0:
                this.chatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_NOISE_SUPPRESSOR, "audio_effect_mode_disable");
                break;
            case 1:
                this.chatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_NOISE_SUPPRESSOR, "audio_effect_mode_sdk_builtin_priority");
                break;
            case 2:
                this.chatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_NOISE_SUPPRESSOR, "audio_effect_mode_platform_builtin_priority");
        }

        switch (this.encoderMode) {
            case 0:
                this.chatParameters.setString(AVChatParameters.KEY_VIDEO_ENCODER_MODE, "media_codec_auto");
                break;
            case 1:
                this.chatParameters.setString(AVChatParameters.KEY_VIDEO_ENCODER_MODE, "media_codec_software");
                break;
            case 2:
                this.chatParameters.setString(AVChatParameters.KEY_VIDEO_ENCODER_MODE, "media_codec_hardware");
        }

        switch (this.decoderMode) {
            case 0:
                this.chatParameters.setString(AVChatParameters.KEY_VIDEO_DECODER_MODE, "media_codec_auto");
                break;
            case 1:
                this.chatParameters.setString(AVChatParameters.KEY_VIDEO_DECODER_MODE, "media_codec_software");
                break;
            case 2:
                this.chatParameters.setString(AVChatParameters.KEY_VIDEO_DECODER_MODE, "media_codec_hardware");
        }

        this.chatParameters.setBoolean(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, this.audioHighQuality);
        this.chatParameters.setBoolean(AVChatParameters.KEY_AUDIO_DTX_ENABLE, this.audioDtxEnable);
        this.chatParameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        this.chatParameters.setBoolean(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);
        this.chatParameters.setInteger(AVChatParameters.KEY_VIDEO_FRAME_FILTER_FORMAT, 1);
    }

    /**
     * Resolves the views used by the show* methods. A non-payer loses the hide/mute row. The payer
     * keeps that row but has the gift button hidden until showConnectedView or showCallTimer shows
     * it again.
     */
    private void bindViews() {
        animView = rootView.findViewById(R.id.chat_video_anim);
        titleView = rootView.findViewById(R.id.incluede_title);
        nickNameText = titleView.findViewById(R.id.tv_avchat_nickName);
        hintText = titleView.findViewById(R.id.tv_avchat_hint);
        consumptionLayout = rootView.findViewById(R.id.consumptionRootView);
        consumptionCountText = consumptionLayout.findViewById(R.id.consumptionCount);
        inviteMoneyText = animView.findViewById(R.id.tv_invite_money);
        rechargeExplainText = animView.findViewById(R.id.rechargeExplainText);
        priceImage = animView.findViewById(R.id.ivPrice);
        receiverHead = animView.findViewById(R.id.iv_recevier_head);

        if (!AppHelper.getUserInfo().getUser_id().equals(avchatBean.getPay())) {
            binding.hiddenAndMuteRootView.setVisibility(View.GONE);
        } else {
            binding.giftButton.setVisibility(View.GONE);
        }
        binding.switchCameraButton.setOnClickListener(this);
        binding.giftButton.setOnClickListener(this);
        binding.bottomHangupButton.setOnClickListener(this);
        binding.hangupButton.setOnClickListener(this);
        binding.muteButton.setOnClickListener(this);
        binding.hiddenButton.setOnClickListener(this);
        binding.AnswerButton.setOnClickListener(this);
    }

    /**
     * Starts an outgoing call. It shows the waiting view and plays the connecting tone. The
     * caller's profile and the call's billing fields (pay id, price, free flag, conversation id)
     * travel to the callee as JSON in the notify option's extendMessage.
     */
    public void startCall(String account, AVChatType callType) {
        this.showOutgoingView(callType);
        peerAccount = account;
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
        AVChatNotifyOption notifyOption = new AVChatNotifyOption();
        ReadyOfAvchatBean extendMessage = new ReadyOfAvchatBean();
        extendMessage.setFromAvatar(AppHelper.getUserInfo().getAvatar());
        extendMessage.setFromUserId(AppHelper.getUserInfo().getUser_id());
        extendMessage.setChatId(avchatBean.getChatId());
        extendMessage.setFromNickName(AppHelper.getUserInfo().getNickname());
        extendMessage.setConversation_id(avchatBean.getConversation_id());
        extendMessage.setPay(avchatBean.getPay());
        extendMessage.setPrice(avchatBean.getPrice());
        extendMessage.setFree(avchatBean.isFree());
        String message = new Gson().toJson(extendMessage);
        notifyOption.extendMessage = message + "";
        PrintLogToolsKt.printLogI("extendMessage", "message == " + message);
        // RTC, and for video the camera preview, is enabled before call2, so the local picture
        // appears while the peer is ringing.
        this.setRtcEnabled(true);
        AVChatManager.getInstance().call2(account, callType, notifyOption, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                // The SDK's chat id replaces the bean's, because hangUp and the hide/show commands
                // rely on it. A failure or exception only stops the tone and leaves the waiting
                // view on screen.
                avchatBean.setChatId(avChatData.getChatId());
                if (callType == AVChatType.VIDEO) {
                    videoControl.showVideo(AppHelper.getUserInfo().getUser_id());
                }
            }

            @Override
            public void onFailed(int code) {
                AVChatSoundPlayer.instance().stop();
            }

            @Override
            public void onException(Throwable throwable) {
                AVChatSoundPlayer.instance().stop();
            }
        });
    }

    /**
     * Shows the ringing screen and starts the ring tone. The incoming data object is not read; the
     * bean passed to the constructor supplies everything shown.
     */
    public void onIncomingCall(AVChatData avChatData) {
        this.showIncomingView();
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
    }

    /**
     * Prepares the ringing screen. It hides the in-call rows, starts observing profile changes,
     * and fills in the peer's avatar and name if they are already cached.
     */
    public void showIncomingView() {
        titleView.setVisibility(View.VISIBLE);
        animView.setVisibility(View.VISIBLE);
        binding.buttonHangupRootView.setVisibility(View.GONE);
        binding.timeRootView.setVisibility(View.GONE);
        binding.giftAndroidSwitchCameraView.setVisibility(View.GONE);
        AppHelper.getStringData().observe(this.userInfoListener, true);

        UserInfo userInfo = AppHelper.getNimUserInfoData().getUserInfo(avchatBean.getToUid());
        if (userInfo != null) {
            receiverHead.loadAvatar(userInfo.getAvatar());
            nickNameText.setText(userInfo.getName());
        }
        hintText.setText("邀请你视频聊天...");

        // Wording and price icon depend on the side. The non-payer collects and the payer pays.
        // The three-minute-free text is used only when the logged-in user is the configured
        // secretary account and the bean is marked free.
        if (!AppHelper.getUserInfo().getUser_id().equals(avchatBean.getPay())) {
            binding.hiddenAndMuteRootView.setVisibility(View.GONE);
            binding.switchCameraButton.setVisibility(View.GONE);
            if (AppHelper.getUserInfo().getUser_id().equals(AppHelper.getSystemConfig().getSystem_uid().getSecretary()) && avchatBean.isFree()) {
                rechargeExplainText.setText("3分钟免费通话结束后您将收取");
            } else {
                rechargeExplainText.setText("接通后您将收取");
            }
            priceImage.setImageResource(R.mipmap.collect_evaluate);
        } else {
            if (AppHelper.getUserInfo().getUser_id().equals(AppHelper.getSystemConfig().getSystem_uid().getSecretary()) && avchatBean.isFree()) {
                rechargeExplainText.setText("3分钟免费通话结束后您将支付");
            } else {
                rechargeExplainText.setText("接通后您将支付");
            }
            priceImage.setImageResource(R.mipmap.payment_evaluate);
        }
        // The price is formatted per minute, e.g. price 20 gives "20金币/分钟".
        inviteMoneyText.setText(String.format("%s金币/分钟", avchatBean.getPrice()));
        audioMuted = false;
        // The caller becomes the peer, and sendGift and sendNotification address it by this id.
        peerAccount = avchatBean.getFromUserId();
    }

    public void startVideoForUser(String account) {
        this.videoControl.showVideo(account);
    }

    public void stopVideoForUser(String account) {
        this.videoControl.hideVideo(account);
    }

    /**
     * Builds the waiting screen for the caller, with the same payer/non-payer and free-call
     * wording rules as the incoming screen, except that the secretary test is applied to the
     * callee id.
     */
    private void showOutgoingView(AVChatType callType) {
        binding.hangupAndAnswerRootView.setVisibility(View.GONE);
        binding.timeRootView.setVisibility(View.GONE);
        binding.giftButton.setVisibility(View.GONE);
        animView.setVisibility(View.VISIBLE);
        AppHelper.getStringData().observe(this.userInfoListener, true);

        UserInfo userInfo = AppHelper.getNimUserInfoData().getUserInfo(avchatBean.getToUid());
        if (userInfo != null) {
            receiverHead.loadAvatar(userInfo.getAvatar());
            nickNameText.setText(userInfo.getName());
        }

        hintText.setText("等待对方接听");
        if (!AppHelper.getUserInfo().getUser_id().equals(avchatBean.getPay())) {
            binding.hiddenAndMuteRootView.setVisibility(View.GONE);
            binding.switchCameraButton.setVisibility(View.GONE);
            if (avchatBean.getToUid().equals(AppHelper.getSystemConfig().getSystem_uid().getSecretary()) && avchatBean.isFree()) {
                rechargeExplainText.setText("3分钟免费通话结束后您将收取");
            } else {
                rechargeExplainText.setText("接通后您将收取");
            }
            priceImage.setImageResource(R.mipmap.collect_evaluate);
        } else {
            if (avchatBean.getToUid().equals(AppHelper.getSystemConfig().getSystem_uid().getSecretary()) && avchatBean.isFree()) {
                rechargeExplainText.setText("3分钟免费通话结束后您将支付");
            } else {
                rechargeExplainText.setText("接通后您将支付");
            }
            priceImage.setImageResource(R.mipmap.payment_evaluate);
        }

        // A video call turns the speaker on; that choice is applied once the call connects, in
        // onConnected or after accept. An audio call hides the title and the price text.
        if (callType == AVChatType.VIDEO) {
            titleView.setVisibility(View.VISIBLE);
            speakerOn = true;
            inviteMoneyText.setText(String.format("%s金币/分钟", avchatBean.getPrice()));
        } else {
            animView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            inviteMoneyText.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the in-call layout after this side accepts. Only the payer gets the hide/mute
     * row and the gift button. Both branches start the tick timer through showCallTimer, which
     * hides animView again. An audio call forces the earpiece.
     */
    private void showConnectedView() {
        titleView.setVisibility(View.GONE);
        binding.hangupAndAnswerRootView.setVisibility(View.GONE);
        binding.buttonHangupRootView.setVisibility(View.VISIBLE);
        binding.switchCameraButton.setVisibility(View.VISIBLE);
        binding.giftAndroidSwitchCameraView.setVisibility(View.VISIBLE);
        if (avchatBean.getPay().equals(AppHelper.getUserInfo().getUser_id())) {
            binding.hiddenAndMuteRootView.setVisibility(View.VISIBLE);
            binding.giftButton.setVisibility(View.VISIBLE);
        }
        if (chatType == AVChatType.AUDIO.getValue()) {
            animView.setVisibility(View.VISIBLE);
            this.showCallTimer(true, SystemClock.elapsedRealtime());
            AVChatManager.getInstance().setSpeaker(false);
        } else {
            animView.setVisibility(View.GONE);
            nickNameText.setVisibility(View.VISIBLE);
            this.showCallTimer(true, SystemClock.elapsedRealtime());
            inviteMoneyText.setVisibility(View.GONE);
        }
    }

    /**
     * Routes each control button. The gift button is ignored while a previous gift dialog is still
     * loading, and both hang-up buttons end the call the same way.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hangupButton:
                this.hangUp();
                break;
            case R.id.AnswerButton:
                this.acceptCall(avchatBean.getChatId());
                break;
            case R.id.hiddenButton:
                this.toggleHidden();
                break;
            case R.id.muteButton:
                this.toggleMute();
                break;
            case R.id.switchCameraButton:
                this.switchCamera();
                break;
            case R.id.giftButton:
                if (!giftInProgress) {
                    this.openGiftDialog();
                    giftInProgress = true;
                }
                break;
            case R.id.bottomHangupButton:
                this.hangUp();
            default:
        }
    }

    /**
     * Loads fresh user info first, so the reward dialog shows the current gold balance. A gift is
     * sent only when both the load and the dialog report status 0; a failed load only shows a
     * toast.
     */
    private void openGiftDialog() {
        AppHelper.getUserInfoLoader().load(new ResultCallback<SmileUserInfo>() {
            @Override
            public void onResult(int type, final SmileUserInfo smileUserInfo, int statusCode) {
                giftInProgress = false;
                if (statusCode == 0) {
                    DialogUtils2.showRewardDialog(context, smileUserInfo.getGold(), new ResultCallback<GiftItem>() {
                        @Override
                        public void onResult(int type, GiftItem giftItem, int statusCode) {
                            if (statusCode == 0) {
                                sendGift(giftItem.getGift().getGift_id() + "", giftItem.getGift().getGold() + "", giftItem, smileUserInfo);
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast("获取信息失败");
                }
            }
        });
    }

    /**
     * Posts the gift for peerAccount. The server reports success as code 200 with an empty
     * message; a non-empty message is shown as-is, and a network error is ignored.
     */
    private void sendGift(String giftId, final String gold, final GiftItem giftItem, final SmileUserInfo smileUserInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("target_uid", peerAccount);
        params.put("gift_id", giftId + "");
        OkHttpUtils.post()
                .url(ApiConfig.sendGiftUrl())
                .params(params)
                .build()
                .execute(new Callback<BaseModel<SendCookieBean>>() {
                    @Override
                    public BaseModel<SendCookieBean> parseNetworkResponse(Response response) throws Exception {
                        return super.parseNetworkResponse(response);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(BaseModel<SendCookieBean> cookieBeanBaseModel) {
                        if (cookieBeanBaseModel.getC() == 200) {
                            if (TextUtils.isEmpty(cookieBeanBaseModel.getM())) {
                                // Tells the peer about the gift through a custom notification
                                // whose JSON content holds the gold amount and type 1000.
                                SendGift sendGift = new SendGift();
                                sendGift.setType(1000);
                                sendGift.setGold(gold);
                                String content = new Gson().toJson(sendGift);
                                PrintLogToolsKt.printLogI("TAG", "json == " + gold);
                                sendNotification(content + "");
                                ToastUtils.showToast(String.format("成功打赏%s", gold));
                                // Updates the balance shown in the dialog by subtracting the gift
                                // price. For example, text "500" and a 30-gold gift give "470".
                                // The view text must parse as a plain integer.
                                if (giftItem.getGoldView() != null) {
                                    int goldLeft = Integer.parseInt(giftItem.getGoldView().getText().toString()) - giftItem.getGift().getGold();
                                    int accountGoldLeft = Integer.parseInt(smileUserInfo.getGold()) - giftItem.getGift().getGold();
                                    giftItem.getGoldView().setText(goldLeft + "");
                                }
                            } else {
                                ToastUtils.showToast(cookieBeanBaseModel.getM());
                            }
                        } else {
                            ToastUtils.showToast("礼物发送失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Sends a peer-to-peer custom notification that goes only to the peer while online. Unread
     * counting and push are turned off, so an offline peer never receives it.
     */
    private void sendNotification(String content) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(peerAccount);
        notification.setSessionType(SessionTypeEnum.P2P);

        CustomNotificationConfig config = new CustomNotificationConfig();
        config.enableUnreadCount = false;
        config.enablePush = false;
        config.enablePushNick = false;
        notification.setConfig(config);
        notification.setSendToOnlineUserOnly(true);
        notification.setContent(content);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }

    /**
     * Only shows a toast with the received amount. The boolean parameter is not read.
     */
    public void onGiftReceived(String gold, boolean avchatBean) {
        ToastUtils.showToast(String.format("收到对方打赏%s金币", gold));
    }

    /**
     * Mutes the camera only when it is not already muted, and records that this method did it.
     */
    public void muteLocalVideo() {
        if (!AVChatManager.getInstance().isLocalVideoMuted()) {
            AVChatManager.getInstance().muteLocalVideo(true);
            videoMuted = true;
        }
    }

    public void unmuteLocalVideo() {
        if (videoMuted) {
            AVChatManager.getInstance().muteLocalVideo(false);
            videoMuted = false;
        }
    }

    /**
     * Creates the camera capturer with autofocus on demand, when setRtcEnabled has not already
     * made one, and then flips between cameras.
     */
    private void switchCamera() {
        if (this.cameraCapturer == null) {
            this.cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer();
            this.cameraCapturer.setAutoFocus(true);
            AVChatManager.getInstance().setupVideoCapturer(this.cameraCapturer);
        }

        this.cameraCapturer.switchCamera();
    }

    /**
     * Hiding is refused before the call is established. While the chat is active, the peer is sent
     * one command byte for hiding and another for showing. A NullPointerException from those calls
     * is swallowed, and the local video is muted or unmuted either way.
     */
    private void toggleHidden() {
        if (!callEstablished.get()) {
            ToastUtils.showToast("未接通，不能隐身");
            return;
        }
        if (!hidden) {
            if (chatActive) {
                try {
                    AVChatManager.getInstance().sendControlCommand((AVChatManager.getInstance().getCurrentChatId()), (byte) 4, null);
                } catch (NullPointerException e) {
                }
            }
            AVChatManager.getInstance().muteLocalVideo(true);
            hidden = true;
            this.hideLocalVideo();
        } else {
            if (chatActive) {
                try {
                    AVChatManager.getInstance().sendControlCommand((AVChatManager.getInstance().getCurrentChatId()), (byte) 3, null);
                } catch (NullPointerException e) {
                }
            }
            AVChatManager.getInstance().muteLocalVideo(false);
            hidden = false;
            this.showLocalVideo();
        }
    }

    /**
     * Before the call is established only the flag and icon change. acceptCall and onConnected
     * later pass audioMuted to muteLocalAudio, so a choice made while ringing still takes effect.
     * Once connected, the SDK is updated immediately.
     */
    private void toggleMute() {
        if (!callEstablished.get()) {
            if (audioMuted) {
                audioMuted = false;
                binding.muteButton.setImageResource(R.mipmap.mute);
            } else {
                audioMuted = true;
                binding.muteButton.setImageResource(R.mipmap.already_mute);
            }
            return;
        } else {
            if (audioMuted) {
                binding.muteButton.setImageResource(R.mipmap.mute);
                audioMuted = false;
            } else {
                binding.muteButton.setImageResource(R.mipmap.already_mute);
                audioMuted = true;
            }
            AVChatManager.getInstance().muteLocalAudio(audioMuted);
        }
    }

    /**
     * Cancels the tick timer first, so no further billing ticks run during teardown. onCallEnded
     * runs on success, failure or exception of hangUp2. RTC is disabled and the tone stopped right
     * after the request is issued, without waiting for its result.
     */
    public void hangUp() {
        callTimer.cancle();
        AVChatManager.getInstance().hangUp2(avchatBean.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                onCallEnded();
            }

            @Override
            public void onFailed(int code) {
                PrintLogToolsKt.printLogI(TAG, "hangup code =" + code);
                onCallEnded();
            }

            @Override
            public void onException(Throwable throwable) {
                PrintLogToolsKt.printLogI(TAG, "hangup throwable =" + throwable);
                onCallEnded();
            }
        });
        this.setRtcEnabled(false);
        AVChatSoundPlayer.instance().stop();
    }

    /**
     * RTC is enabled before accept2 so media can flow as soon as the call is accepted. On success,
     * chatActive makes a later end go through sendFinishRequest, and the speaker and mute choices
     * made while ringing are applied. A failure only logs and leaves the ringing screen up.
     */
    private void acceptCall(long mChatId) {
        AVChatSoundPlayer.instance().stop();
        EDLog.isInMainThread(AVChatUI.class, "receiverInComingCall");
        this.setRtcEnabled(true);
        AVChatManager.getInstance().accept2(mChatId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                chatActive = true;
                accepted = true;
                if (chatType == AVChatType.VIDEO.getValue()) {
                    stopVideoForUser(AppHelper.getUserInfo().getUser_id());
                } else {
                    videoControl.onAudioConnected();
                }
                AVChatManager.getInstance().setSpeaker(speakerOn);
                AVChatManager.getInstance().muteLocalAudio(audioMuted);
                // The price text is hidden through the Activity's UI thread, which requires
                // context to be an Activity.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                inviteMoneyText.setVisibility(View.GONE);
                            }
                        });
                    }
                }).start();
                showConnectedView();
            }

            @Override
            public void onFailed(int code) {
                EDLog.e(this.getClass(), "error code " + code);
            }

            @Override
            public void onException(Throwable throwable) {
                EDLog.e(this.getClass(), throwable.toString());
            }
        });
    }

    private void hideLocalVideo() {
        videoControl.setHidden(true);
    }

    private void showLocalVideo() {
        videoControl.setHidden(false);
    }

    public void pauseVideoRender() {
        videoControl.pause();
    }

    public void resumeVideoRender() {
        videoControl.resume();
    }

    /**
     * Called when the media link is up. It marks the video control as connected and the chat as
     * active, and reapplies the mute and speaker choices. An audio call keeps the title bar but
     * hides the nickname.
     */
    public void onConnected() {
        hintText.setVisibility(View.GONE);
        videoControl.connected = true;
        chatActive = true;
        if (chatType == AVChatType.AUDIO.getValue()) {
            titleView.setVisibility(View.VISIBLE);
            nickNameText.setVisibility(View.INVISIBLE);
            hintText.setVisibility(View.GONE);
        }
        AVChatManager.getInstance().muteLocalAudio(audioMuted);
        AVChatManager.getInstance().setSpeaker(speakerOn);
    }

    /**
     * An active chat ends through sendFinishRequest, which itself calls listener.onFinish when
     * done. Otherwise the listener is told at once.
     */
    public void onCallEnded() {
        callTimer.cancle();
        callEstablished.set(false);
        if (chatActive) this.sendFinishRequest();
        else this.listener.onFinish();
    }

    /**
     * The parameter hides the field of the same name. The finish request is sent only when the
     * chat is active and the caller passes false.
     */
    public void onRemoteHangup(boolean isIncoming) {
        callTimer.cancle();
        callEstablished.set(false);
        if (chatActive && !isIncoming) this.sendFinishRequest();
        else listener.onFinish();
    }

    /**
     * Runs the post-call flow. The payer posts to the finish endpoint, and a reply counts as
     * success only when its message is empty and its code is 200. The non-payer fetches the
     * conversation info and shows the dialog without an evaluation tag list. Every server error or
     * non-success reply calls listener.onFinish directly.
     */
    public void sendFinishRequest() {
        if (isPayer) {
            OkHttpUtils.post()
                    .url(ApiConfig.chatFinishUrl())
                    .addParams("c_id", avchatBean.getConversation_id())
                    .build()
                    .execute(new Callback<BaseModel<AVChatFinishBean>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onFinish();
                        }

                        @Override
                        public void onResponse(final BaseModel<AVChatFinishBean> avChatFinishBeanBaseModel) {
                            if (avChatFinishBeanBaseModel.getM() == null || avChatFinishBeanBaseModel.getM().isEmpty()) {
                                if (avChatFinishBeanBaseModel.c == 200) {
                                    // Criticism tags come before praise tags in the list offered
                                    // by the dialog. The minutes shown are whole minutes, e.g. 125
                                    // elapsed seconds shows "2".
                                    List list = new ArrayList<>();
                                    list.addAll(avChatFinishBeanBaseModel.getP().getPeople_criticism());
                                    list.addAll(avChatFinishBeanBaseModel.getP().getPeople_praise());
                                    EvaluateDialog.show(avchatBean.getPay().equals(AppHelper.getUserInfo().getUser_id()), context,
                                            (getElapsedMinutes()) + "", avChatFinishBeanBaseModel.getP().getC_info().getMoney(), list,
                                            (type, appraiseList, statusCode) -> {
                                                String appraise = new Gson().toJson(appraiseList);
                                                OkHttpUtils.post()
                                                        .url(ApiConfig.chatAppraiseUrl())
                                                        .addParams("c_id", avchatBean.getConversation_id())
                                                        .addParams("appraise", appraise)
                                                        .build()
                                                        .execute(new Callback<BaseModel<ResultBean>>() {
                                                            @Override
                                                            public void onError(Call call, Exception e) {
                                                                listener.onFinish();
                                                            }

                                                            @Override
                                                            public void onResponse(BaseModel<ResultBean> resultBeanBaseModel) {
                                                                listener.onFinish();
                                                            }
                                                        });
                                            });
                                } else {
                                    listener.onFinish();
                                }
                            } else {
                                listener.onFinish();
                            }
                        }
                    });
        } else {
            OkHttpUtils.post()
                    .url(ApiConfig.getConversationInfoUrl())
                    .addParams("c_id", avchatBean.getConversation_id())
                    .build()
                    .execute(new Callback<BaseModel<ConversationInfoBean>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onFinish();
                        }

                        @Override
                        public void onResponse(BaseModel<ConversationInfoBean> conversationModel) {
                            if (conversationModel.getM() == null || conversationModel.getM().isEmpty()) {
                                EvaluateDialog.show(avchatBean.getPay().equals(AppHelper.getUserInfo().getUser_id()), context,
                                        (elapsedSeconds / 60) + "", conversationModel.getP().getC_info().getMoney(),
                                        null, (type, appraiseList, statusCode) -> {
                                            String appraise = new Gson().toJson(appraiseList);
                                            OkHttpUtils.post()
                                                    .url(ApiConfig.chatAppraiseUrl())
                                                    .addParams("c_id", avchatBean.getConversation_id())
                                                    .addParams("appraise", appraise)
                                                    .build()
                                                    .execute(new Callback<BaseModel<ResultBean>>() {
                                                        @Override
                                                        public void onError(Call call, Exception e) {
                                                            listener.onFinish();
                                                        }

                                                        @Override
                                                        public void onResponse(BaseModel<ResultBean> resultBeanBaseModel) {
                                                            listener.onFinish();
                                                        }
                                                    });
                                        });
                            } else {
                                listener.onFinish();
                            }
                        }
                    });
        }
    }

    /**
     * Shows the in-call timer and the consumption panel, and starts callTimerTask on the 1000 ms
     * timer. The gift button appears only for the payer.
     */
    public void showCallTimer(boolean isShow, long beseTime) {
        animView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        binding.switchCameraButton.setVisibility(View.VISIBLE);
        consumptionLayout.setVisibility(View.VISIBLE);
        callTimer.startTimer(callTimerTask);
        binding.timeRootView.setVisibility(View.VISIBLE);
        if (avchatBean.getPay().equals(AppHelper.getUserInfo().getUser_id())) {
            binding.giftButton.setVisibility(View.VISIBLE);
        } else {
            binding.giftButton.setVisibility(View.GONE);
        }
    }

    /**
     * For video, any earlier video and RTC state is torn down first, with exceptions ignored, so
     * enabling again starts clean. The parameters must be set before enableVideo, and the preview
     * starts last. An audio call only enables RTC.
     */
    private void setRtcEnabled(boolean enabled) {
        if (enabled) {
            if (this.chatType == AVChatType.VIDEO.getValue()) {
                try {
                    AVChatManager.getInstance().disableVideo();
                    AVChatManager.getInstance().disableRtc();
                } catch (Exception e) {
                }
                AVChatManager.getInstance().enableRtc();
                if (this.cameraCapturer == null) {
                    this.cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer();
                    AVChatManager.getInstance().setupVideoCapturer(this.cameraCapturer);
                }

                AVChatManager.getInstance().setParameters(this.chatParameters);
                AVChatManager.getInstance().enableVideo();
                AVChatManager.getInstance().startVideoPreview();
            } else {
                AVChatManager.getInstance().enableRtc();
            }

            this.rtcEnabled = true;
        } else if (this.rtcEnabled) {
            try {
                if (this.chatType == AVChatType.VIDEO.getValue()) {
                    AVChatManager.getInstance().stopVideoPreview();
                    AVChatManager.getInstance().disableVideo();
                    AVChatManager.getInstance().disableRtc();
                } else {
                    AVChatManager.getInstance().disableRtc();
                }

                rtcEnabled = false;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Stops observing profile updates and releases the video renderers. The boolean is not read.
     */
    public void unregisterListeners(boolean b) {
        AppHelper.getStringData().observe(userInfoListener, false);
        videoControl.release();
    }

    /**
     * Buys more call time for the conversation. The timer task calls it only when
     * billingRequestReady is true, so at most one request is in flight from that path.
     */
    public void requestBilling() {
        Map<String, String> params = new HashMap<>();
        params.put("c_id", "" + avchatBean.getConversation_id());

        OkHttpUtils.post().url(ApiConfig.chatContinueUrl())
                .params(params)
                .build()
                .execute(new Callback<BaseModel<AVContinueBean>>() {
                    @Override
                    public BaseModel<AVContinueBean> parseNetworkResponse(Response response) throws Exception {
                        return super.parseNetworkResponse(response);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network error only the ready flag is restored, so a later tick,
                        // while the grace countdown is still at or above zero, can retry.
                        billingRequestReady = true;
                    }

                    @Override
                    public void onResponse(BaseModel<AVContinueBean> continueModel) {
                        // A billed reply adds one price unit to the running total, e.g. total 40
                        // and price 20 become 60. The granted life seconds are added even to a
                        // negative balance, so a balance of -3 plus 60 leaves 57.
                        if (continueModel.getP().isBilling()) {
                            totalCost = totalCost + avchatBean.getPrice();
                            consumptionCountText.setText(totalCost + "");
                        }
                        remainingSeconds += continueModel.getP().getLife();
                        billingRequestReady = true;
                        // The server's next_request flag shows the recharge banner when false and
                        // hides it when true.
                        if (continueModel.getP().isNext_request()) {
                            nextRequestBlocked = false;
                            binding.rechargeRootView.setVisibility(View.GONE);
                        } else {
                            nextRequestBlocked = true;
                            binding.rechargeRootView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * elapsedSeconds rises by one per tick in formatElapsed. remainingSeconds starts at 0, so the
     * payer's first tick already requests billing. totalCost is the amount shown in the
     * consumption panel.
     */
    private int elapsedSeconds = 0;
    private int remainingSeconds = 0;
    private boolean billingRequestReady = true;
    private int totalCost = 0;

    /**
     * Runs on the timer thread and posts all work to the UI thread. The elapsed display is updated
     * on every tick, for both sides.
     */
    class CallTimerTask extends TimerTask {
        @Override
        public void run() {
            ((Activity) context).runOnUiThread(() -> {
                binding.time.setText(formatElapsed());
                if (isPayer) {
                    PrintLogToolsKt.printLogI("开始视频计费-------剩余:", remainingSeconds + "");
                    // During the last minute the remaining time is shown one second ahead, e.g. 30
                    // left shows "29s".
                    if (remainingSeconds <= 60 && remainingSeconds > 0) {
                        int seconds = remainingSeconds - 1;
                        binding.remainingTime.setText(String.format("剩余时长:%ss", seconds + ""));
                    }

                    // While time remains, the grace countdown is reset to 9. With no time left,
                    // the balance goes negative by one per tick and the countdown drops by one,
                    // and a billing request is issued if none is pending and the countdown is
                    // still at or above zero.
                    if (remainingSeconds > 0) {
                        hangupCountdown = 9;
                        remainingSeconds -= 1;
                    } else {
                        remainingSeconds -= 1;
                        hangupCountdown -= 1;
                        if (hangupCountdown >= 0) {
                            if (billingRequestReady) {
                                billingRequestReady = false;
                                requestBilling();
                            }
                        }
                    }

                    // With no time bought and every reply granting nothing, the countdown goes
                    // from 9 to 0 in nine ticks, and the call is then hung up. Clearing the ready
                    // flag here prevents a new billing request from that tick.
                    if (remainingSeconds <= 0 && hangupCountdown <= 0) {
                        billingRequestReady = false;
                        hangUp();
                    }
                } else {
                    // The non-payer's display charges the minute in progress: 65 seconds gives
                    // minute 1, so (1+1)×20 = 40 at price 20. The free-secretary case shows 0.
                    int elapsed = getElapsedMinutes() + 1;
                    if (AppHelper.getUserInfo().getUser_id().equals(AppHelper.getSystemConfig().getSystem_uid().getSecretary()) && avchatBean.isFree()) {
                        consumptionCountText.setText("0");
                    } else {
                        totalCost = elapsed * avchatBean.getPrice();
                        consumptionCountText.setText(totalCost + "");
                    }
                }
            });
        }
    }

    /**
     * Increments elapsedSeconds as a side effect, so it must run once per tick. For example, 125
     * gives "02:05", and 100 minutes or more shows three minute digits.
     */
    private String formatElapsed() {
        ++elapsedSeconds;
        int minutes = getElapsedMinutes();
        int seconds = elapsedSeconds % 60;
        String minuteString = minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes);
        String secondString = seconds < 10 ? "0" + String.valueOf(seconds) : String.valueOf(seconds);
        return minuteString + ":" + secondString;
    }

    /**
     * Whole minutes by integer division, so 59 seconds gives 0.
     */
    private int getElapsedMinutes() {
        return elapsedSeconds / 60;
    }

    /**
     * Receives the single signal that the call screen should close. Each end path in this class
     * reaches it.
     */
    public interface CallListener {
        void onFinish();
    }

    @Keep
    class SendGift {
        @Keep
        String gold;
        @Keep
        int type;

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
