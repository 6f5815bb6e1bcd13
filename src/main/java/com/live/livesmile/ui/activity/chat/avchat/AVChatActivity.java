/*
 * Full-screen Activity that runs one NIM (NetEase) audio or video call, outgoing or incoming. The
 * static launchers pack the call data into the Intent. onCreate requests permissions, and only
 * once they are granted does initView register the SDK observers and call setupCall, which builds
 * the AVChatUI and either dials or shows the incoming call. From then on, SDK callbacks (join
 * result, callee answer, hang-up, user join and leave) drive AVChatUI and a no-answer countdown,
 * while each local video frame passes through processVideoFrame for the beauty filter. onDestroy
 * undoes all of this: it hangs up, unregisters every observer, and releases the effect and RTC.
 */
package com.live.livesmile.ui.activity.chat.avchat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Keep;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.jalnonix.utils.view_util.EDLog;
import com.jalnonix.utils.view_util.TimerHelper;
import com.jalnonix.utils.view_util.kontlin_class.PrintLogToolsKt;
import com.jalnonix.utils.view_util.permission.MPermission;
import com.jalnonix.utils.view_util.permission.OnMPermissionGranted;
import com.live.livesmile.R;
import com.live.livesmile.basic_class.kotlin_class.BasicActivity;
import com.live.livesmile.bean.java_class.ReadyOfAvchatBean;
import com.live.livesmile.helper.listener.ContactListListener;
import com.live.livesmile.helper.ShareHelper;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.local_model.BeautyModel;
import com.live.livesmile.ui.activity.chat.avchat.receiver.PhoneCallStateObserver;
import com.live.livesmile.ui.activity.chat.avchat.widgets.AVChatNotification;
import com.live.livesmile.ui.activity.chat.avchat.widgets.AVChatSoundPlayer;
import com.live.livesmile.utils.ToastUtils;
import com.live.livesmile.utils.PermissionDeniedHandler;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.VideoEffectFactory;

import java.util.List;
import java.util.Map;
import java.util.TimerTask;

//音视频通话、语音通话 页面
public class AVChatActivity<T extends ReadyOfAvchatBean> extends BasicActivity implements AVChatUI.CallListener, AVChatStateObserver {

    private static final String TAG = AVChatActivity.class.getSimpleName();

    /**
     * setupCall compares the Intent's source extra with these two values; any other value fills
     * neither branch, which leaves userInfo null.
     */
    public static int SOURCE_OUTGOING = 1;// 发起去电
    public static int SOURCE_INCOMING = 0;// 来电
    // constant
    private static final String KEY_AVCHAT_ACCOUNT = "key_avchat_account";
    private static final String KEY_CALL_TYPE = "key_call_type";
    private static final String KEY_SOURCE = "key_source";
    private static final String KEY_CALL_CONFIG = "key_call_config";
    private static final String KEY_NICK_NAME = "key_nickname";
    private static final String KEY_USER_INFO = "key_user_info";
    private static final String KEY_IN_CALLING = "key_in_calling";
    // constant
    protected static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.INTERNET,
    };
    // data
    private String account; // 对方账号
    private String nickname; // 对方昵称
    private int callType; // 通话类型（音频/视频）
    private boolean isIncoming; // 来电去电
    /**
     * True only when launched through launchIncoming; it decides between the incoming and outgoing
     * UI and keeps the no-answer timer from starting.
     */
    private boolean isInCalling = false; // 来电接听，去电拨打
    /**
     * Set in onCallEstablished once the SDK reports that media is flowing.
     */
    private boolean isCallEstablished = false; // 电话建立
    private AVChatData callConfig; // 来电参数
    private T userInfo;

    // notification
    private AVChatNotification floatWindow;

    // state
    private boolean isReleased = false;

    // ui
    private AVChatUI chatUi;

    private View rootView;

    // timer
    private TimerHelper timer = new TimerHelper(1000);
    /**
     * Runs on each tick of timer and hangs up once remainingRings drops below zero.
     */
    private CallTimeoutTask timeoutTask = new CallTimeoutTask();  //计时器，规定时间内对方未接听，挂断电话

    //处理礼物通知
    private ContactListListener<CustomNotification> giftListener = new ContactListListener<CustomNotification>() {
        @Override
        public void onChanged(List<CustomNotification> list) {
            // Only the first notification of the list is read, so the list must not be empty; gift
            // notifications are recognised by custom type 1000 and their gold amount goes to the
            // UI with false as the second argument.
            String content = list.get(0).getContent();
            if (AppHelper.isCustomType(content, 1000)) {
                Gson gson = new Gson();
                AVChatUI.SendGift sendGift = gson.fromJson(content, AVChatUI.SendGift.class);
                chatUi.onGiftReceived(sendGift.getGold(), false);
            }
        }
    };


    /**
     * userInfo is read back with getParcelableExtra, so the bean must travel as a Parcelable. No
     * new-task flag is added, so context is expected to be an Activity.
     */
    public static <T extends ReadyOfAvchatBean> void launchOutgoing(Context context, String account, int callType, int source, T userInfo) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(KEY_AVCHAT_ACCOUNT, account);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        intent.putExtra(KEY_IN_CALLING, false);
        intent.putExtra(KEY_USER_INFO, userInfo);
        context.startActivity(intent);
    }

    /**
     * The peer's user info is not passed here; setupCall rebuilds it from the JSON extra inside
     * callInfo.
     */
    public static void launchIncoming(Context context, AVChatData callInfo, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);  //新任务启动；若该Activity已位于栈顶，则不会重新创建
        intent.putExtra(KEY_CALL_CONFIG, callInfo);
        intent.putExtra(KEY_SOURCE, source);
        intent.putExtra(KEY_IN_CALLING, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this has to come before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_av_chat, null);
        setContentView(rootView);  //设置xml布局
        // Request code 258 must match the @OnMPermissionGranted(258) on initView; the call is only
        // set up after that method runs.
        MPermission.with(AVChatActivity.this)
                .addRequestCode(258)
                .permissions(REQUIRED_PERMISSIONS)
                .request();

    }


    @OnMPermissionGranted(258)
    @Keep
    public void initView() {

        registerObservers(true); //监听通话状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  //保持屏幕常亮
        setupCall(rootView);
    }

    /**
     * The same method both registers (true) and unregisters (false), so the set added in initView
     * is the set removed in onDestroy. Any new observer belongs here.
     */
    private void registerObservers(boolean register) {
        AppHelper.getCustomNotificationData().observe(giftListener, register);//接收礼物回调
        AVChatManager.getInstance().observeAVChatState(this, register);  //事件回调，接收不同通话事件
        //通话指令观察者
        AVChatManager.getInstance().observeControlNotification(controlObserver, register);
        //拨叫方收到被叫方"同意"、"忙碌" 或 "拒绝"的通知
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, register);
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, register);
        PhoneCallStateObserver.getInstance().observeCallState(phoneStateObserver, register);
    }

    //接收通话状态指令
    Observer<AVChatControlEvent> controlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent netCallControlNotification) {
            // Control command 3 starts the peer's video view and command 4 stops it; all other
            // commands are ignored.
            switch (netCallControlNotification.getControlCommand()) {
                case 3:
                    chatUi.startVideoForUser(account);
                    break;
                case 4:
                    chatUi.stopVideoForUser(account);
                    break;
                default:
                    break;
            }

        }
    };
    //收到被叫方回应的通知
    Observer<AVChatCalleeAckEvent> calleeAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            // Any answer from the callee ends the ringback sound before the matching branch runs.
            AVChatSoundPlayer.instance().stop();
            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {//对方同意通话
                // Cancelling the timer stops the no-answer countdown, so CallTimeoutTask cannot
                // hang up an accepted call. The call timer's base comes from elapsedRealtime,
                // which ignores wall-clock changes.
                timer.cancle();
                chatUi.callEstablished.set(true);
                chatUi.onConnected();
                chatUi.showCallTimer(true, SystemClock.elapsedRealtime());
                // Reports answer status 2 for the conversation; the busy branch reports nothing,
                // the reject branch reports 0, and the timeout task reports 1.
                ShareHelper.updateAnswerStatus(2, userInfo.getConversation_id());
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {//对方正在通话中
                timer.cancle();
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_BUSY);//繁忙播放音频提示
                ToastUtils.showToast("对方正在忙");
                // Busy closes the Activity straight away, whereas reject only ends the call
                // through the UI.
                finish();
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                timer.cancle();
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_REJECT);
                chatUi.onCallEnded();
                ToastUtils.showToast("对方正在忙");
                ShareHelper.updateAnswerStatus(0, userInfo.getConversation_id());
            }
        }
    };
    //电话挂断，对方挂断
    Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent avChatHangUpInfo) {
            // Stops any ringtone before the UI ends the call; chatUi is null if permissions were
            // never granted.
            AVChatSoundPlayer.instance().stop();
            if (chatUi != null) {
                chatUi.onCallEnded();
            }
            if (isInCalling && !isCallEstablished) {
            }
        }
    };

    //监听通话打进/打出电话
    Observer<Integer> phoneStateObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer state) {
            // 当有电话接入的时候，直接挂断
            AVChatSoundPlayer.instance().stop();
            // Every phone-state event ends the call, whatever its state value.
            chatUi.onCallEnded();
        }
    };

    //开始建立呼叫
    private void setupCall(View rootView) {
        int source;
        // Defaults to -1 when the extra is absent, which matches neither source constant.
        source = getIntent().getIntExtra(KEY_SOURCE, -1);
        isInCalling = getIntent().getBooleanExtra(KEY_IN_CALLING, false); //是否正在通话
        if (source == SOURCE_OUTGOING) {
            nickname = getIntent().getStringExtra(KEY_NICK_NAME);
            account = getIntent().getStringExtra(KEY_AVCHAT_ACCOUNT);
            callType = getIntent().getIntExtra(KEY_CALL_TYPE, 0);
            userInfo = getIntent().getParcelableExtra(KEY_USER_INFO);  //用户信息
            isIncoming = false;     //不是接听
        } else if (source == SOURCE_INCOMING) {
            // For incoming calls all call data comes from the serialized AVChatData; the peer's
            // bean is parsed from its extra JSON, and the chat id is copied into it.
            callConfig = (AVChatData) getIntent().getSerializableExtra(KEY_CALL_CONFIG);
            account = callConfig.getAccount();//对面用户id
            String extra = callConfig.getExtra();
            Gson gson = new Gson();
            // Gson builds a plain ReadyOfAvchatBean, and the cast to T is unchecked.
            userInfo = (T) gson.fromJson(extra, ReadyOfAvchatBean.class);
            userInfo.setChatId(callConfig.getChatId());
            callType = callConfig.getChatType().getValue();
            isIncoming = true; //接听
        }
        // Both branches must have set userInfo by now; the UI is built with the peer account
        // already stored in the bean.
        userInfo.setToUid(account);
        chatUi = new AVChatUI(this, rootView, this, callType, userInfo, isIncoming);
        // isInCalling, not isIncoming, picks the path here; both are true only for launchIncoming.
        if (isInCalling) {
            showIncomingCall();
        } else {
            showOutgoingCall();
        }
        floatWindow = new AVChatNotification(this);
        floatWindow.init(account, nickname);

    }

    //接通
    private void showIncomingCall() {
        chatUi.onIncomingCall(callConfig);
    }

    //呼出
    private void showOutgoingCall() {
        chatUi.startCall(account, AVChatType.typeOfValue(callType));
    }

    //处理连接返回事件
    private void handleConnectResult(int res) {
        PrintLogToolsKt.printLogI(TAG, "result code->" + res);
        // Only 200 counts as a successful join. The countdown starts only for outgoing calls,
        // because an incoming call has already been answered locally.
        if (res == 200) {  //连接成功，去电时启动无人接听自动挂断计时
            Log.d(TAG, "onConnectServer success");
            if (!isInCalling) {
                timer.startTimer(timeoutTask);
            }
        } else if (res == 101) {
            ToastUtils.showToast("链接超时");
            chatUi.onRemoteHangup(false);
        } else if (res == 401) {
            ToastUtils.showToast("验证失败");
            chatUi.onRemoteHangup(false);
        } else if (res == 417) {
            EDLog.e("无效的channelId");
            ToastUtils.showToast("对方已挂断");
            chatUi.onRemoteHangup(false);
        } else {
            ToastUtils.showToast("连接服务器错误，直接退出");
            chatUi.onRemoteHangup(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Local video is muted while the Activity is not in the foreground and unmuted again in
        // onResume and onRestart.
        if (chatUi != null) {
            chatUi.muteLocalVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (chatUi != null) {
            chatUi.unmuteLocalVideo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        cleanupOnStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (chatUi != null) {
            chatUi.unmuteLocalVideo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hangs up through the UI first, then unregisters every SDK and app observer, so no
        // callback reaches a destroyed Activity.
        if (chatUi != null) {
            chatUi.setChatActive(false);  //设置通话状态
            chatUi.hangUp();  //挂断
            chatUi.unregisterListeners(false);  //取消用户监听
        }
        registerObservers(false);
        isReleased = true;
        if (videoEffect != null) {
            PrintLogToolsKt.printLogD("AVChatActivity", "releaseRtc");
            // isRtcReleasing stops processVideoFrame from creating a new effect while this release
            // is pending; isFilterTypeSet is reset so a fresh effect sets its filter type again.
            isRtcReleasing = true;
            isFilterTypeSet = false;
            // unInit runs through mainHandler, which was created in processVideoFrame, so it runs
            // on the thread that created the effect.
            mainHandler.post(() -> {
                PrintLogToolsKt.printLogD("AVChatActivity", "releaseRtc unInit");
                videoEffect.unInit();
                videoEffect = null;
            });

        }
        // Any exception from disabling video or RTC is swallowed, so the timer below is still
        // cancelled.
        try {
            AVChatManager.getInstance().disableVideo();
            AVChatManager.getInstance().disableRtc();
        } catch (Exception e) {
        }
        timer.cancle();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

    }


    //音频和视频通道的连接类型，包括wifi,2G,3G,4G
    @Override
    public void onConnectionTypeChanged(int netType) {

    }

    //监听到对方的视频或者音频录制完成
    @Override
    public void onAVRecordingCompletion(String account, String filePath) {

    }

    //实时录制音频文件的结束回调
    @Override
    public void onAudioRecordingCompletion(String filePath) {

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    //视频帧率改变
    @Override
    public void onVideoFpsReported(String account, int fps) {

    }

    //自定义视频帧的操作
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        // The SDK passes every local frame here, and the result comes from processVideoFrame.
        return processVideoFrame(frame, maybeDualInput);
    }

    @Override
    public void onLeaveChannel() {

    }

    //加入通道回调
    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {

        // The join result code decides between starting the no-answer timer and ending the call.
        handleConnectResult(code);
    }

    //设置显示视频通话布局,视频的头像框架
    @Override
    public void onUserJoined(String account) {
        // Only video calls open a video view for a joining user.
        if (callType == AVChatType.VIDEO.getValue()) {
            chatUi.startVideoForUser(account);
        }
    }

    //对方离开通话，结束通话
    @Override
    public void onUserLeave(String account, int event) {
        // Whichever user leaves, the call ends for this side too.
        chatUi.onCallEnded();
    }

    //sdk 版本不匹配
    @Override
    public void onProtocolIncompatible(int error) {

    }

    //断开链接
    @Override
    public void onDisconnectServer() {
    }

    //网络状态发生改变
    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
    }

    //屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    //通道已经建立，音频和视频通话正式开始
    @Override
    public void onCallEstablished() {
        // For video calls, stopVideoForUser is called with the local user's id from AppHelper.
        if (callType == AVChatType.VIDEO.getValue()) {
            chatUi.stopVideoForUser(AppHelper.getUserInfo().getUser_id());  //进入视频界面
        }
        isCallEstablished = true;
        chatUi.callEstablished.set(true);
    }


    @Override
    public void onDeviceEvent(int code, String desc) {

    }

    //对方第一帧视频显示
    @Override
    public void onFirstVideoFrameRendered(String account) {

    }

    //对方视频分辨率发生变化
    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
        // Audio frames are never processed here; false is returned for every frame.
        return false;
    }

    @Override
    public void onAudioDeviceChanged(int code) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> volumes, int totalVolume) {

    }

    @Override
    public void onAudioMixingEvent(int code) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats stats) {

    }

    @Override
    public void onLiveEvent(int code) {

    }

    //退出界面
    @Override
    public void finish() {
        super.finish();
    }

    private void cleanupOnStop() {

    }

    //处理权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermission dispatches the result, calling initView on a grant and
        // PermissionDeniedHandler on a denial.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionDeniedHandler());
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    //超时无人接听，自动挂断
    class CallTimeoutTask extends TimerTask {

        @Override
        public void run() {
            // Counts down once per run. Starting from 15, the sixteenth run takes remainingRings
            // to -1 and hangs up.
            remainingRings--;
            if (remainingRings < 0) {
                chatUi.hangUp();
                chatUi.onRemoteHangup(false);
                ToastUtils.showToast("暂时无人接听，请稍后再拨");
                ShareHelper.updateAnswerStatus(1, userInfo.getConversation_id());
                // Resetting to 15 and cancelling the timer means a later startTimer counts from
                // the full value again.
                remainingRings = 15;
                timer.cancle();
            }
        }
    }

    private int remainingRings = 15;


    /**
     * Both start at 0, so the first frame of any real size differs from them and triggers
     * skipNextFrames.
     */
    private int frameWidth;
    private int frameHeight;


    /**
     * Set once in onDestroy; after that, no effect is created again, even though frames may still
     * arrive.
     */
    private boolean isRtcReleasing = false;
    private int dropFrameCount = 0;
    private VideoEffect videoEffect;

    private boolean beautyOriginLast;
    private boolean isFilterTypeSet = false;
    private boolean beautyOriginCurrent;
    private boolean beautyCancelled;

    /**
     * Assigned together with videoEffect, so whenever videoEffect is non-null this handler is also
     * non-null.
     */
    private Handler mainHandler = null;

    //视频帧美颜前处理
    private boolean processVideoFrame(AVChatVideoFrame frame, boolean mayDualInput) {
        // A null frame, or an API level below 18, passes through unchanged with true.
        if (frame == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return true;
        }
        // The effect is created lazily on the first frame, with beauty and filter levels from the
        // saved BeautyModel, or 0 and 0 when none is stored.
        if (videoEffect == null && (!isRtcReleasing)) {
            EDLog.d("create Video Effect");
            // new Handler() binds to the looper of the thread making this call, which is the
            // frame-callback thread.
            mainHandler = new Handler();
            videoEffect = VideoEffectFactory.getVCloudEffect();
            videoEffect.init(this, true, false);
            BeautyModel beautyModel = AppHelper.getBeautyModel();
            if (beautyModel == null) {
                videoEffect.setBeautyLevel(0);
                videoEffect.setFilterLevel(0);
            } else {
                videoEffect.setBeautyLevel(beautyModel.getBeautyLevel());
                videoEffect.setFilterLevel(beautyModel.getFilterLevel());
            }

        }
        // Example: frames at 640x480 followed by one at 480x640 store the new size and set
        // dropFrameCount to 2.
        if (frameWidth != frame.width || frameHeight != frame.height) {
            frameWidth = frame.width;
            frameHeight = frame.height;
            skipNextFrames();
        }
        if (videoEffect != null) {
            videoEffect.addWaterMark(null, 0, 0);
            videoEffect.closeDynamicWaterMark(true);
            VideoEffect.DataFormat format;

            // The SDK format value 1 is treated as YUV420 and every other value as NV21; the
            // output frame below is marked 1 to match.
            if (frame.format == 1)
                format = VideoEffect.DataFormat.YUV420;
            else
                format = VideoEffect.DataFormat.NV21;
            VideoEffect.YUVData yuvData[];
            // The filter path is taken when beauty is not cancelled and the current setting is not
            // the original, or when it is cancelled and the last setting was not the original.
            // Otherwise the raw frame is only converted.
            if ((!beautyCancelled && (!beautyOriginCurrent)) || (beautyCancelled && (!beautyOriginLast))) {
                byte[] rgba = videoEffect.filterBufferToRGBA(format, frame.data, frame.width, frame.height);
                // On the first filtered frame the filter type is set to nature, and the frame is
                // returned without writing the converted data back.
                if (!isFilterTypeSet) {
                    isFilterTypeSet = true;
                    videoEffect.setFilterType(VideoEffect.FilterType.nature);
                    return true;
                }
                // The RGBA output from the filter is converted back to YUV420. The frame's
                // rotation and its width and height are passed in, along with the mirror flag.
                yuvData = videoEffect.TOYUV420(rgba, VideoEffect.DataFormat.RGBA, frame.width, frame.height,
                        frame.rotation, 90, frame.width, frame.height,
                        mayDualInput, true);
            } else {
                yuvData = videoEffect.TOYUV420(frame.data, format, frame.width, frame.height,
                        frame.rotation, 90, frame.width, frame.height,
                        mayDualInput, true);
            }
            //分辨率变化后丢弃若干帧，避免画面闪烁
            synchronized (this) {
                // The post-decrement lets a count of 2 drop exactly two frames: 2 becomes 1
                // (drop), 1 becomes 0 (drop), and then 0 fails the test (count becomes -1) and the
                // frame is kept.
                if (dropFrameCount-- > 0) {
                    return false;
                }
            }
            // The converted data overwrites frame.data in place, so the frame's own buffer must
            // hold at least yuvData[0] bytes.
            System.arraycopy(yuvData[0].data, 0, frame.data, 0, yuvData[0].data.length);
            frame.width = yuvData[0].width;
            frame.height = yuvData[0].height;
            frame.dataLen = yuvData[0].data.length;
            // The frame's rotation was passed to TOYUV420, so it is reset to 0 here, together with
            // the new size and length.
            frame.rotation = 0;
            if (mayDualInput) {
                System.arraycopy(yuvData[1].data, 0, frame.dataMirror, 0, yuvData[1].data.length);
            }
            frame.dualInput = mayDualInput;
            // The output is marked as format 1, the value the check above reads as YUV420.
            frame.format = 1;

        }
        return true;
    }

    /**
     * Synchronized on the Activity, like the decrement in processVideoFrame, so a reset and a
     * decrement never interleave.
     */
    protected synchronized void skipNextFrames() {
        // 视频帧宽高变化后，丢弃接下来的2帧
        dropFrameCount = 2;
    }
}
