/*
 * Runs a one-to-one chat screen with the user whose id arrives in the intent. On create it
 * inflates the layout and waits for system config, then posts the peer's uid to the server. Only
 * if the reply allows chat does it build the toolbar, input bar and message list, and register the
 * message, receipt and notification observers. Incoming messages go to the message controller,
 * which also sends a read receipt. Messages built in the input bar come back through sendMessage
 * and are sent and listed. onResume and onPause tell the SDK which session is open, and onDestroy
 * unregisters everything and clears the unread count.
 */
package com.live.livesmile.ui.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.google.common.base.Strings;
import com.jalnonix.utils.view_util.kontlin_class.PrintLogToolsKt;
import com.live.livesmile.R;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.basic_class.kotlin_class.BasicActivity;
import com.live.livesmile.bean.java_class.CanChatBean;
import com.live.livesmile.bean.java_class.config.SystemConfigBean;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.helper.listener.ContactListListener;
import com.live.livesmile.helper.custom_attach_parser.ImageParser;
import com.live.livesmile.ui.activity.chat.history.ChatMessageController;
import com.live.livesmile.ui.activity.chat.input.MessageInputBar;
import com.live.livesmile.ui.activity.chat.input.MessageSender;
import com.live.livesmile.utils.DialogUtils2;
import com.live.livesmile.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.model.BaseModel;

import java.util.List;

import okhttp3.Call;

public class ChatActivity extends BasicActivity implements MessageSender {


    /**
     * Created only in initView after the server allows chat, so it stays null until that reply
     * arrives.
     */
    private MessageInputBar chatPanel;            // 消息发送面板
    private String userName;
    /**
     * Built when the activity is constructed and passed to the input bar, so posts to it run on
     * that thread.
     */
    private Handler handler = new Handler();
    private View rootView;
    private int status = 0;
    /**
     * Peer account id from the "extra_user_info" extra, used as the P2P session id in every SDK
     * call here.
     */
    private String userId;
    private ChatMessageController messageController;


    /**
     * Passes both uid and display name; a non-empty name is used as the title without a user-info
     * lookup.
     */
    public static void start(Context context, String uid, String name) {
        Intent intent = new Intent();
        intent.setClass(context, ChatActivity.class);
        intent.putExtra("extra_user_info", uid);
        intent.putExtra("extra_user_name", name);
        context.startActivity(intent);
    }

    /**
     * Puts an empty name, so updateTitle falls back to the cached user info for the title.
     */
    public static void start(Context context, String uid) {
        Intent intent = new Intent();
        intent.setClass(context, ChatActivity.class);
        intent.putExtra("extra_user_info", uid);
        intent.putExtra("extra_user_name", "");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowToolbar(true);
        setFullScreen(true);
        // Inflated with no parent and kept in a field, because initView runs later from the
        // network callback and needs this view.
        rootView = LayoutInflater.from(this).inflate(R.layout.fragment_chat_message, null);
        setContentView(rootView);
        userId = getIntent().getStringExtra("extra_user_info");
        // The same listener is unregistered in onDestroy.
        AppHelper.getSystemConfigData().observe(configCallback, true);
        // If config is already loaded, the check starts at once instead of waiting for the
        // listener.
        if (AppHelper.getSystemConfig() != null) checkChatAllowed(userId);
    }

    /**
     * 系统配置加载后检查是否允许聊天，失败时提示
     */
    ContactListListener<SystemConfigBean> configCallback = new ContactListListener<SystemConfigBean>() {
        @Override
        public void onChanged(List<SystemConfigBean> data) {
            // Null data means the config load failed, so the check is skipped and a retry toast is
            // shown.
            if (data != null) checkChatAllowed(userId);
            else ToastUtils.showToast("网络错误，请重试");
        }
    };

    /**
     * 检查聊天是否被允许
     *
     * @param targetUid
     */
    private void checkChatAllowed(String targetUid) {
        // Posts the peer uid and reads CanChatBean.isChat() from the reply's p field to decide
        // whether this screen may open.
        OkHttpUtils.post().url(ApiConfig.getFocusPathUrl())
                .addParams("target_uid", targetUid)
                .build().execute(new Callback<BaseModel<CanChatBean>>() {
            @Override
            public void onResponse(BaseModel<CanChatBean> response) {
                handleChatAllowed(response);
            }

            public void handleChatAllowed(BaseModel<CanChatBean> model) {
                // Order matters here: updateTitle calls chatPanel.setDraftText, and chatPanel only
                // exists after initView.
                if (model.p.isChat()) {
                    //聊天没有禁止
                    initToolbar();
                    initView(rootView);
                    updateTitle();
                } else {
                    //聊天被禁止
                    ToastUtils.showToast("播客之间不能聊天！");
                    // A refused chat closes the screen before any view or observer is set up.
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // The screen closes on an error only when an exception object is present.
                if (e != null) {
                    ToastUtils.showToast("访问错误，请重试");
                    finish();
                }
            }
        });
    }

    private void initToolbar() {
        getBackButton().setImageResource(R.mipmap.back_off);
        getRightButton2().setVisibility(View.VISIBLE);
        getRightButton2().setImageResource(R.mipmap.more_black);
        // The right toolbar button opens the report dialog for this screen.
        getRightButton2().setOnClickListener(v ->
                DialogUtils2.showReport(ChatActivity.this));
    }

    /**
     * 初始化输入栏、消息列表并注册监听
     */
    public void initView(View rootView) {
        userId = getIntent().getStringExtra("extra_user_info");
        // The name comes only from the intent here; updateTitle may later replace an empty one
        // with the cached name.
        userName = getIntent().getStringExtra("extra_user_name");
        // The activity passes itself as the MessageSender, so messages built in the input bar come
        // back through sendMessage below.
        chatPanel = new MessageInputBar(rootView, this, handler, this, userId, userName);            // 初始化消息发送工具栏
        messageController = new ChatMessageController(rootView, this, null, userId);
        // Registered last because every observer calls into messageController, which must already
        // exist.
        registerObservers(true);
    }

    private void updateTitle() {
        // With start(context, uid) the name is "", so the title comes from cached user info. If
        // that is not cached yet, the method returns without a title. It runs again when
        // infoCallback fires.
        if (Strings.isNullOrEmpty(userName)) {
            UserInfo userInfo = AppHelper.getNimUserInfoData().getUserInfo(userId);
            if (userInfo == null) return;
            userName = userInfo.getName();
            setTitle(userInfo.getName());
        } else {
            setTitle(userName);
        }
        // Runs only once a name is known, because the early return above skips it.
        chatPanel.setDraftText(userName);
    }

    private void setFullScreen(boolean fullScreen) {
    }

    private void registerObservers(boolean register) {
        // With true this registers, and with false it removes, the three SDK observers and the
        // info listener, so initView and onDestroy stay symmetric.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeCustomNotification(notificationObserver, register);
        service.observeReceiveMessage(messageObserver, register);
        service.observeMessageReceipt(receiptObserver, register);
        //用户资料变化时刷新标题
        AppHelper.getStringData().observe(infoCallback, register);
    }

    /**
     * Each change of the observed data re-runs the title lookup.
     */
    ContactListListener<String> infoCallback = data -> updateTitle();

    //接收消息已读
    Observer<List<MessageReceipt>> receiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> receipts) {
            // Any receipt batch refreshes the whole list; receipts are not filtered by session
            // here.
            messageController.refresh();
        }
    };

    Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            PrintLogToolsKt.printLogI("TAG", "message");
            String sessionId = notification.getSessionId();
            // Only notifications whose session id matches the current peer are looked at further.
            if (userId.equals(sessionId)) {
                SessionTypeEnum type = notification.getSessionType();
                if (type != SessionTypeEnum.P2P) {
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Observers are removed first so no callback reaches messageController while the screen is
        // being torn down.
        registerObservers(false);
        // Clears the unread count of this P2P session as the screen closes.
        NIMClient.getService(MsgService.class).clearUnreadCount(userId, SessionTypeEnum.P2P);
        setFullScreen(false);
        super.onDestroy();
        AppHelper.getSystemConfigData().observe(configCallback, false);
        AppHelper.release();
        AppHelper.clearPickerCallback();
    }

    @Override
    public boolean isTouchTrackingEnabled() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this P2P session as the one being viewed while the screen is in front; onPause
        // resets this.
        NIMClient.getService(MsgService.class).setChattingAccount(userId, SessionTypeEnum.P2P);
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the screen leaves the foreground, no session is marked as being viewed.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void sendMessage(IMMessage message) {
        // In both branches the false argument marks a fresh send rather than a resend.
        if (message.getAttachment() instanceof ImageParser)
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        else NIMClient.getService(MsgService.class).sendMessage(message, false);
        // The message is added to the list right after it is handed to the SDK, without waiting
        // for the send result.
        messageController.addMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //新消息到来
    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            PrintLogToolsKt.printLogI("TAG", "message");
            // Null or empty batches are ignored; otherwise the new messages are shown and a
            // receipt is sent.
            if (messages != null && !messages.isEmpty()) {
                messageController.addNewMessages(messages);
                messageController.sendReceipt();
            }
        }
    };
}
