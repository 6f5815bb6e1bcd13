/*
 * Runs the message input bar of a one-to-one chat screen, binding its views from a host root view
 * as soon as it is constructed. Clicks on the emoji button, send button, "more" entries and call
 * button all pass through the throttled onClick. From there they reach an auth-or-balance gate,
 * the text or image senders, or the video call path, and each send hands a custom P2P IM message
 * to the MessageSender. The emoji, more, record and bottom panels share one Handler: show methods
 * post delayed Runnables and hide methods remove them, so a hide cancels any show that is still
 * pending.
 */
package com.live.livesmile.ui.activity.chat.input;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnonix.utils.sp_helper.SpHelper;
import com.jalnonix.utils.view_util.kontlin_class.PrintLogToolsKt;
import com.jalnonix.utils.view_util.utils.FastClickUtils;
import com.live.livesmile.MyApp;
import com.live.livesmile.R;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.bean.java_class.ReadyOfAvchatBean;
import com.live.livesmile.bean.java_class.ResultBean;
import com.live.livesmile.bean.java_class.SmileUserInfo;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.helper.custom_attach_parser.ImageParser;
import com.live.livesmile.helper.custom_attach_parser.TextParser;
import com.live.livesmile.ui.activity.chat.avchat.AVChatActivity;
import com.live.livesmile.ui.activity.chat.dialog.ChatDialogUtil;
import com.live.livesmile.ui.activity.chat.emoji.EmoticonListener;
import com.live.livesmile.ui.activity.chat.emoji.EmojiDisplayHelper;
import com.live.livesmile.ui.activity.chat.emoji.EmoticonPickerView;
import com.live.livesmile.ui.activity.chat.session.extension.CustomAttachmentType;
import com.live.livesmile.utils.NavigationUtils;
import com.live.livesmile.utils.ToastUtils;
import com.live.livesmile.utils.WarnUtils;
import com.live.livesmile.utils.UploadFileToCosUtils;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.model.BaseModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MessageInputBar implements View.OnClickListener, View.OnTouchListener, EmoticonListener {
    /**
     * Upper text length used to seed maxLength; maxCount adds two, giving 25.
     */
    private static final int MAX_TEXT_LENGTH = 23;

    private EditText etMessage;
    private TextView tvSend;
    private ImageView ivEmoji, ivMoreFunction;
    private EmoticonPickerView emoticonPicker;
    private LinearLayout llMoreBottom;
    private LinearLayout layoutBottom;
    private LinearLayout llChatImage;
    private LinearLayout llChatVideo;
    private LinearLayout llChatVoice;
    private LinearLayout llChatSime;
    private LinearLayout llCallVideo;
    private LinearLayout llCallVoice;
    private FrameLayout flSendCookie;
    private TextView tvCookieNum;
    private ImageView ivVideoIcon;
    private ImageView ivAudioIcon;
    private ImageView ivPictureIcon;
    private ImageView ivSimeIcon;
    private TextView tvVideoText;
    private TextView tvAudioText;
    private TextView tvSimeText;
    private TextView tvPictureText;
    private AudioRecorder audioRecorder;
    private ImageView btnRecordPress;
    private ImageView ivRecordWave, ivRecordMic;
    private ImageView ivRecordCancel;
    private RelativeLayout layoutRecord;
    /**
     * Set to 0 when a VIP user taps the video entry.
     */
    private int videoMode;
    /**
     * Set to 0 when a VIP user taps the image entry.
     */
    private int imageMode;
    private View rootView;
    /**
     * Gates the image, video and voice entries of the more panel; resetMoreIcons sets it back to
     * false each time the panel is prepared.
     */
    private boolean isVip;
    private boolean isSimeEnabled;
    private final int maxCount = MAX_TEXT_LENGTH + 2;
    private Context context;
    private MessageSender messageSender;
    private RelativeLayout layoutBottomPanel;
    private RecyclerView recyclerChat;
    /**
     * Shared with the host; every delayed show task below is posted here and removed by the
     * matching hide method.
     */
    private Handler handler;
    private boolean isSending = false;
    /**
     * Calls showKeyboard, which posts this task again, so once started it keeps re-requesting the
     * keyboard every 200 ms until hideKeyboard removes it.
     */
    private Runnable showKeyboardTask = () -> showKeyboard(etMessage);
    /**
     * Delayed show tasks run 200 ms after posting, possibly after a hide has run; each checks its
     * view for null because the view may not be bound when the task fires.
     */
    private Runnable showEmojiTask = () -> {
        if (emoticonPicker != null)
            emoticonPicker.setVisibility(View.VISIBLE);
    };
    private Runnable showMoreTask = () -> {
        if (llMoreBottom != null)
            llMoreBottom.setVisibility(View.VISIBLE);
    };
    private Runnable showRecordTask = () -> {
        if (layoutRecord != null)
            layoutRecord.setVisibility(View.VISIBLE);
    };
    private Runnable showBottomTask = () -> {
        if (layoutBottomPanel != null)
            layoutBottomPanel.setVisibility(View.VISIBLE);
    };
    /**
     * Peer account id: the P2P session id for every message and call, and the value compared with
     * the configured secretary uid to switch the emoji button and call button to secretary
     * behaviour.
     */
    private String targetId;
    private String draftText;

    /**
     * All view lookups happen inside the constructor, so rootView must already contain the input
     * layout, and targetId must be non-null because initViews calls equals on it.
     */
    public MessageInputBar(View rootView, Context context, Handler handler,
                           MessageSender messageSender,
                           String targetId, String draftText) {
        this.rootView = rootView;
        this.context = context;
        this.handler = handler;
        this.messageSender = messageSender;
        this.targetId = targetId;
        this.draftText = draftText;
        initViews();
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    private void initViews() {
        etMessage = rootView.findViewById(R.id.editTextMessage);
        flSendCookie = rootView.findViewById(R.id.fm_send_cookie);
        ivEmoji = rootView.findViewById(R.id.emoji_button);
        // For the secretary conversation the emoji button shows an image icon, matching onClick,
        // which opens the image picker for that peer instead of the emoji picker.
        if (targetId.equals(AppHelper.getSystemConfig().getSystem_uid().getSecretary())) {
            if (ivEmoji != null) {
                ivEmoji.setImageResource(R.mipmap.add_chat_image);
            }
        }

        tvSend = rootView.findViewById(R.id.buttonSendMessage);
        ivMoreFunction = rootView.findViewById(R.id.buttonMoreFuntionInText);
        emoticonPicker = rootView.findViewById(R.id.emoticonPickerView);
        layoutBottom = rootView.findViewById(R.id.messageActivityBottomLayout);
        recyclerChat = rootView.findViewById(R.id.chat_root_recycler);
        tvCookieNum = rootView.findViewById(R.id.tv_chat_cookie_num);

        ivEmoji.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        ivMoreFunction.setOnClickListener(this);
        flSendCookie.setOnClickListener(this);
        // Any touch on the message list closes every panel and the keyboard; returning false lets
        // the list still scroll and handle the touch.
        recyclerChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideAllPanels();
                return false;
            }
        });

        showSendButton(etMessage);
        // Inflates the more panel into the bottom layout now, so ensureMorePanel later finds
        // llMoreBottom set and only needs to attach listeners and reset icons.
        View.inflate(context, R.layout.activity_message_bottom_more, layoutBottom);
        llMoreBottom = rootView.findViewById(R.id.ll_message_more_bottom);
        llChatImage = rootView.findViewById(R.id.ll_chat_image);
        llChatVideo = rootView.findViewById(R.id.ll_chat_video);
        llChatVoice = rootView.findViewById(R.id.ll_chat_voice);
        llChatSime = rootView.findViewById(R.id.ll_chat_sime);
        llCallVideo = rootView.findViewById(R.id.ll_call_video);
        llCallVoice = rootView.findViewById(R.id.ll_call_voice);
        ivVideoIcon = rootView.findViewById(R.id.iv_video_icon);
        ivAudioIcon = rootView.findViewById(R.id.iv_audio_icon);
        ivPictureIcon = rootView.findViewById(R.id.iv_picture_icon);
        ivSimeIcon = rootView.findViewById(R.id.iv_sime_icon);
        tvVideoText = rootView.findViewById(R.id.tv_video_text);
        tvAudioText = rootView.findViewById(R.id.tv_audio_text);
        tvSimeText = rootView.findViewById(R.id.tv_sime_text);
        tvPictureText = rootView.findViewById(R.id.tv_picture_text);
        // The panel starts hidden; its entries get click listeners only in ensureMorePanel, so
        // they do not respond before the panel is first opened.
        llMoreBottom.setVisibility(View.GONE);
        initListeners();
    }

    private int maxLength = MAX_TEXT_LENGTH;

    private void initListeners() {
        tvSend.setBackgroundResource(R.drawable.chat_send_message_button_background_no_touch);
        // Multi-line text class lets the field wrap and accept line breaks while staying a plain
        // text input.
        etMessage.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and keeps the send button visible regardless of content.
                showSendButton(etMessage);
            }
        });

        etMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN closes the emoji, more and bottom panels; returning false
                // leaves the EditText to take focus and handle the touch itself.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hideEmojiPicker();
                        hideMorePanel();
                        hideBottomLayout();
                        break;
                }
                return false;
            }
        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text decides the send button look: "   " trims to empty and gets the
                // inactive background, while " a" trims to "a" and gets the active one. Clearing
                // the field after a send goes through here too.
                if (TextUtils.isEmpty(etMessage.getText().toString().trim())) {
                    tvSend.setBackgroundResource(R.drawable.chat_send_message_button_background_no_touch);
                } else {
                    tvSend.setBackgroundResource(R.drawable.send_message_bg);
                }


            }
        });
    }

    /**
     * Makes the send button visible whatever the current text is; the background swap in the
     * second watcher is what reflects empty or non-empty input.
     */
    private void showSendButton(EditText etMessage) {
        String message = etMessage.getText().toString().trim();

        tvSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void insertEmoticon(String emoticon) {
        etMessage.requestFocus();
        Editable editable = etMessage.getText();
        // "/DEL" from the picker acts as backspace: a DEL key-down removes the character before
        // the cursor, or the selected text.
        if (emoticon.equals("/DEL")) {
            etMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL));
        } else {
            // Selection indices can be -1 when the field has no selection; they are clamped to 0
            // so replace inserts at the start instead of throwing.
            int start = etMessage.getSelectionStart();
            int end = etMessage.getSelectionEnd();
            start = start < 0 ? 0 : start;
            end = end < 0 ? 0 : end;
            // Replaces the selected range with the emoticon code. Example: text "hi" with the
            // cursor at 1 becomes "h" + code + "i".
            editable.replace(start, end, emoticon);
            // Re-renders emoticon codes across the whole text from offset 0, so codes typed or
            // pasted earlier are also shown as images.
            EmojiDisplayHelper.replaceEmoticons(MyApp.getContext(), etMessage, etMessage.getText().toString(), 0);
            // The cursor always ends at the end of the text, not right after the inserted
            // emoticon.
            etMessage.setSelection(etMessage.getText().length());
        }
    }

    @Override
    public void onEmoticonExtra(String combinedTxt, String path) {

    }

    @Override
    public void onClick(View v) {
        // Clicks the helper flags as too quick are dropped before any branch runs, which also
        // stops double sends and double call starts.
        if (FastClickUtils.isFastClick1000())
            return;
        if (v == ivEmoji) {
            // In the secretary conversation this button picks an image instead: the picker result
            // path is uploaded and sent, and the emoji picker is never shown.
            if (targetId.equals(AppHelper.getSystemConfig().getSystem_uid().getSecretary())) {
                AppHelper.pickImage(false, new ResultCallback() {
                    @Override
                    public void onResult(int type, Object result, int statusCode) {
                        handleSecretaryResult(type, (String) result, statusCode);
                    }

                    public void handleSecretaryResult(int type, String imagePath, int statusCode) {
                        // A status code of -1 from the picker ends the flow with nothing sent.
                        if (statusCode == -1) return;
                        // User info is loaded to get the sender id for the image attachment; a
                        // load status of 0 continues to the upload, and any other status shows a
                        // retry toast.
                        AppHelper.getUserInfoLoader().load((loadType, userInfo, loadStatusCode) -> {
                            if (loadStatusCode == 0) {
                                uploadAndSendImage(imagePath, userInfo);
                            } else {
                                ToastUtils.showToast("发送失败稍后重试");
                            }
                        });
                    }
                });
                return;
            }
            // Users whose is_auth is "1" act directly; everyone else, including the case of no
            // cached user info, goes through the server balance check, with action 1 for the emoji
            // picker and 2 for text.
            if (AppHelper.getUserInfo() != null && AppHelper.getUserInfo().getIs_auth().equals("1")) {
                toggleEmojiPicker();
            } else {
                checkBalanceThen(1);
            }
        } else if (v == tvSend) {
            if (AppHelper.getUserInfo() != null && AppHelper.getUserInfo().getIs_auth().equals("1")) {
                sendTextMessage();
            } else {
                checkBalanceThen(2);
            }

        } else if (v == ivMoreFunction)

        {
            toggleMorePanel();
        } else if (v == llChatImage)

        {
            // Image, video and voice entries check isVip first and otherwise show the VIP dialog.
            if (!isVip) {
                showVipDialog();
            } else {
                imageMode = 0;
            }

        } else if (v == llChatVideo) {
            if (!isVip) {
                showVipDialog();
            } else {
                videoMode = 0;
            }
        } else if (v == llChatVoice) {
            if (!isVip) {
                showVipDialog();
            } else {
                toggleRecordPanel();
            }

        } else if (v == llChatSime)

        {
            if (isSimeEnabled) {
                if (context != null) {

                }
            }

        } else if (v == flSendCookie)

        {
            // The call button starts a video call in both branches; for the secretary, the first
            // press shows a tip dialog, and only confirming it stores the flag and places the
            // call.
            if (targetId.equals(AppHelper.getSystemConfig().getSystem_uid().getSecretary())) {
                SpHelper spHelper = AppHelper.getSpHelper();
                // The flag is read as a nullable Boolean: null (never stored) and false both lead
                // to the tip dialog.
                Boolean secretaryVideoTipShown = spHelper.get("is_secretary_video", Boolean.class);
                if (secretaryVideoTipShown != null && secretaryVideoTipShown) {
                    startCall(AVChatType.VIDEO.getValue());
                } else {
                    ChatDialogUtil.showTipDialog(context,
                            "免费通话时长为3分钟，不足3分钟按3分钟计。超过后按照2金币/分钟收取。",
                            "知道了", new ChatDialogUtil.ConfirmDialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // Storing true before calling means later presses skip the
                                    // dialog and call straight away; cancelling stores nothing, so
                                    // the dialog returns next time.
                                    spHelper.put("is_secretary_video", true);
                                    startCall(AVChatType.VIDEO.getValue());
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            } else {
                startCall(AVChatType.VIDEO.getValue());
            }
        }
    }

    /**
     * Asks the server whether this user may send to targetId. Action 1 toggles the emoji picker on
     * success, and any other value sends the current text.
     */
    private void checkBalanceThen(int action) {
        Map<String, String> map = new HashMap<>();
        map.put("target_uid", targetId);
        OkHttpUtils
                .post()
                .url(ApiConfig.checkAccountGoldUrl())
                .params(map)
                .build()
                .execute(new Callback<BaseModel<ResultBean>>() {
                    @Override
                    public void onResponse(BaseModel<ResultBean> response) {
                        handleBalanceResponse(response);
                    }

                    public void handleBalanceResponse(BaseModel<ResultBean> response) {
                        // Only a response code of 200 is acted on: a true result runs the action,
                        // a false result offers recharge. Any other code does nothing visible.
                        if (response.getC() == 200) {
                            if (response.getP().isResult()) {
                                if (action == 1) {
                                    toggleEmojiPicker();
                                } else {
                                    sendTextMessage();
                                }
                                return;
                            }
                            // Confirming this dialog opens the coin page; cancelling just closes
                            // it.
                            ChatDialogUtil.showConfirmDialog(context,
                                    "账户余额不足，无法发送",
                                    "立即充值",
                                    "取消",
                                    new ChatDialogUtil.ConfirmDialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            NavigationUtils.openCoinPage(context);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }
                            );
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Network or parse failure shows a toast, and the pending action is not
                        // run.
                        WarnUtils.showAppToast("请求失败，请检查网络");
                    }
                });
    }

    /**
     * Uploads a single local image, then sends it as a custom IMAGE_TYPE message whose URL is the
     * uploaded object's path; the userInfo supplies the sender id.
     */
    private void uploadAndSendImage(String imagePath, SmileUserInfo userInfo) {
        ArrayList<String> list = new ArrayList<>();
        list.add(imagePath);
        UploadFileToCosUtils.startWithMessage(list, "3", "0", new UploadFileToCosUtils.UploadFileInterface() {
            @Override
            public void onFinish(ArrayList<UploadFileToCosUtils.UploadModel> uploadTasks, String errMsg) {
                // A null errMsg counts as success; only then is uploadTasks read, and only its
                // first entry, matching the one-item list passed in.
                if (errMsg == null) {
                    ImageParser imageParser = new ImageParser(userInfo.getUser_id(), targetId, CustomAttachmentType.IMAGE_TYPE);
                    imageParser.setUrl(uploadTasks.get(0).cosfilePath);
                    // The readable summary passed with the custom attachment is a fixed image
                    // label rather than the URL.
                    IMMessage customMessage = MessageBuilder.createCustomMessage(targetId, SessionTypeEnum.P2P, "[图片]", imageParser);
                    Map<String, Object> content = new HashMap<>();
                    // Every message sent from this bar carries the same push payload map.
                    content.put("a", "q");
                    customMessage.setPushPayload(content);
                    messageSender.sendMessage(customMessage);
                } else {
                    ToastUtils.showToast("发送失败稍后重试");
                }
            }
        });
    }


    private void showVipDialog() {
        ChatDialogUtil.showConfirmDialog(context,
                "互相关注之后，可发送媒体内容，开通VIP无限畅聊",
                "开通VIP", "取消", new ChatDialogUtil.ConfirmDialogCallback() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Sends the trimmed text as a custom TEXT_TYPE attachment; blank input shows a toast and
     * stops.
     */
    private void sendTextMessage() {

        if (TextUtils.isEmpty(etMessage.getText().toString().trim())) {
            ToastUtils.showToast("不能发送空消息");
            return;
        }
        SmileUserInfo userInfo = AppHelper.getUserInfo();
        // With no cached user info the message is built inside the loader callback, so the text is
        // read when the loader answers rather than when the button was pressed; a non-zero status
        // shows a retry toast and keeps the text.
        if (userInfo == null) {
            AppHelper.getUserInfoLoader().load((type, info, statusCode) -> {
                if (statusCode == 0) {
                    TextParser textParser = new TextParser(info.getUser_id(), targetId, CustomAttachmentType.TEXT_TYPE);
                    // The trimmed text is stored both in the attachment and as the message
                    // content.
                    textParser.text = etMessage.getText().toString().trim();
                    IMMessage customMessage = MessageBuilder.createCustomMessage(targetId, SessionTypeEnum.P2P, etMessage.getText().toString().trim(), textParser);
                    Map<String, Object> content = new HashMap<>();
                    content.put("a", "q");
                    customMessage.setPushPayload(content);
                    messageSender.sendMessage(customMessage);
                    etMessage.setText("");
                } else {
                    ToastUtils.showToast("发送失败稍后重试");
                }
            });
        } else {
            TextParser textParser = new TextParser(userInfo.getUser_id(), targetId, CustomAttachmentType.TEXT_TYPE);
            textParser.text = etMessage.getText().toString().trim();
            IMMessage customMessage = MessageBuilder.createCustomMessage(targetId, SessionTypeEnum.P2P, etMessage.getText().toString().trim(), textParser);
            Map<String, Object> content = new HashMap<>();
            content.put("a", "q");
            customMessage.setPushPayload(content);
            messageSender.sendMessage(customMessage);
            // Clearing the field triggers the text watchers, which switch the send button back to
            // its inactive background.
            etMessage.setText("");
        }
    }

    //隐藏底部面板
    private void hideBottomLayout() {
        // layoutBottomPanel is only touched when bound; removing showBottomTask keeps a pending
        // delayed show from reopening the panel.
        if (layoutBottomPanel != null) {
            layoutBottomPanel.setVisibility(View.GONE);
            handler.removeCallbacks(showBottomTask);
        }
    }

    //切换更多面板
    private void toggleMorePanel() {
        // A null panel counts as hidden, so the first toggle always goes to showMorePanel, which
        // creates it if needed.
        if (llMoreBottom == null || llMoreBottom.getVisibility() == View.GONE) {
            showMorePanel();
        } else {
            hideMorePanel();
        }
    }

    /**
     * Every other panel and the keyboard are closed first so only the more panel occupies the
     * bottom area.
     */
    private void showMorePanel() {
        hideEmojiPicker();
        hideKeyboard();
        hideRecordPanel();
        hideBottomLayout();
        ensureMorePanel();
        // ensureMorePanel has already made the panel visible; this delayed task sets it visible
        // again 200 ms later unless hideMorePanel removes it first.
        handler.postDelayed(showMoreTask, 200);
    }

    private void hideMorePanel() {
        if (llMoreBottom != null) {
            // The pending show is removed only when the panel is currently visible; if it is
            // already gone, an earlier posted showMoreTask can still fire.
            if (llMoreBottom.getVisibility() != View.GONE) {
                handler.removeCallbacks(showMoreTask);
                llMoreBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates and binds the more panel only if initViews has not. On every call it makes the panel
     * visible, attaches this as click listener to all six entries, and resets the icons.
     */
    private void ensureMorePanel() {
        if (llMoreBottom == null) {
            View.inflate(context, R.layout.activity_message_bottom_more, layoutBottom);
            llMoreBottom = rootView.findViewById(R.id.ll_message_more_bottom);
            llChatImage = rootView.findViewById(R.id.ll_chat_image);
            llChatVideo = rootView.findViewById(R.id.ll_chat_video);
            llChatVoice = rootView.findViewById(R.id.ll_chat_voice);
            llChatSime = rootView.findViewById(R.id.ll_chat_sime);
            llCallVideo = rootView.findViewById(R.id.ll_call_video);
            llCallVoice = rootView.findViewById(R.id.ll_call_voice);
            ivVideoIcon = rootView.findViewById(R.id.iv_video_icon);
            ivAudioIcon = rootView.findViewById(R.id.iv_audio_icon);
            ivPictureIcon = rootView.findViewById(R.id.iv_picture_icon);
            ivSimeIcon = rootView.findViewById(R.id.iv_sime_icon);
            tvVideoText = rootView.findViewById(R.id.tv_video_text);
            tvAudioText = rootView.findViewById(R.id.tv_audio_text);
            tvSimeText = rootView.findViewById(R.id.tv_sime_text);
            tvPictureText = rootView.findViewById(R.id.tv_picture_text);
        }
        llMoreBottom.

                setVisibility(View.VISIBLE);
        llChatImage.

                setOnClickListener(this);
        llChatVideo.

                setOnClickListener(this);
        llChatVoice.

                setOnClickListener(this);
        llChatSime.

                setOnClickListener(this);
        llCallVideo.

                setOnClickListener(this);
        llCallVoice.

                setOnClickListener(this);
        // Runs on every open, so icons, text colours and isVip go back to their off state each
        // time the panel is shown.
        resetMoreIcons();
    }

    private void resetMoreIcons() {
        ivAudioIcon.setImageResource(R.mipmap.chitchat_panel_voice_icon_off);
        ivVideoIcon.setImageResource(R.mipmap.chitchat_panel_video_icon_off);
        ivPictureIcon.setImageResource(R.mipmap.chitchat_panel_picture_icon_off);

        // Resources.getColor without a theme; the same grey is applied to the picture, video and
        // audio labels.
        tvPictureText.setTextColor(context.getResources().getColor(R.color.cccccc));
        tvVideoText.setTextColor(context.getResources().getColor(R.color.cccccc));
        tvAudioText.setTextColor(context.getResources().getColor(R.color.cccccc));

        isVip = false;
    }

    //切换录音面板
    private void toggleRecordPanel() {
        // A null record panel counts as hidden, so the first toggle calls showRecordPanel.
        if (layoutRecord == null || layoutRecord.getVisibility() == View.GONE) {
            showRecordPanel();
        } else {
            hideRecordPanel();
        }
    }

    private void showRecordPanel() {
        hideMorePanel();
        initRecordPanel();
        // As with the other panels, initRecordPanel already sets the panel visible and this
        // delayed task repeats that after 200 ms.
        handler.postDelayed(showRecordTask, 200);
    }

    private void initRecordPanel() {
        if (layoutRecord == null) {

        }
        layoutRecord.setVisibility(View.VISIBLE);
        // This bar handles the record button touches through its onTouch.
        btnRecordPress.setOnTouchListener(this);
        // Wave, mic and cancel indicators start hidden each time the panel opens.
        ivRecordWave.setVisibility(View.GONE);
        ivRecordMic.setVisibility(View.GONE);
        ivRecordCancel.setVisibility(View.GONE);
        // A new recorder is created on each open, producing AMR files with 120 as the time limit
        // that onRecordReachedMaxTime reports back; events go to RecordCallback.
        audioRecorder = new AudioRecorder(context, RecordType.AMR, 120, new RecordCallback());
    }

    /**
     * Receives recorder events and logs them; success logs the file path and length, and nothing
     * is uploaded or sent from here.
     */
    class RecordCallback implements IAudioRecordCallback {

        @Override
        public void onRecordReady() {
            PrintLogToolsKt.printLogI("TAG", "onRecordReady == ");
        }

        @Override
        public void onRecordStart(File audioFile, RecordType recordType) {
            PrintLogToolsKt.printLogI("TAG", "onRecordStart == ");
        }

        @Override
        public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
            PrintLogToolsKt.printLogI("TAG", "path == " +
                    audioFile.getAbsolutePath() + ",audioLength == " + audioLength);

        }

        @Override
        public void onRecordFail() {
            PrintLogToolsKt.printLogI("TAG", "onRecordFail == ");
        }

        @Override
        public void onRecordCancel() {
            PrintLogToolsKt.printLogI("TAG", "onRecordCancel == ");
        }

        @Override
        public void onRecordReachedMaxTime(int maxTime) {

            PrintLogToolsKt.printLogI("TAG", "i == " + maxTime);
        }
    }

    /**
     * Removing showRecordTask keeps a delayed show from reopening the panel after it was hidden.
     */
    private void hideRecordPanel() {
        if (layoutRecord != null) {
            layoutRecord.setVisibility(View.GONE);
            handler.removeCallbacks(showRecordTask);
        }
    }

    //切换表情面板
    private void toggleEmojiPicker() {
        // A null picker counts as hidden; otherwise visibility decides between showing and hiding.
        if (emoticonPicker == null || emoticonPicker.getVisibility() == View.GONE) {
            showEmojiPicker();
        } else {
            hideEmojiPicker();
        }
    }

    /**
     * Closes the keyboard, more, record and bottom panels before showing the picker, so only one
     * bottom surface is open at a time.
     */
    private void showEmojiPicker() {
        etMessage.
                requestFocus();
        hideKeyboard();
        hideMorePanel();
        hideRecordPanel();
        hideBottomLayout();
        // The picker is made visible both right away and again after 200 ms through showEmojiTask;
        // hideEmojiPicker removes the delayed task.
        handler.postDelayed(showEmojiTask, 200);
        emoticonPicker.

                setVisibility(View.VISIBLE);
        // Registers this bar as the picker's listener, so picked emoticons arrive in
        // insertEmoticon.
        emoticonPicker.

                show(this);
    }

    //隐藏键盘
    private void hideKeyboard() {
        //关闭键盘
        handler.removeCallbacks(showKeyboardTask);
        // Hides the soft input using the field's window token; clearing focus afterwards keeps the
        // field from holding focus while a panel is open.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.
                INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(etMessage.
                getWindowToken(), 0);

        etMessage.
                clearFocus();
    }

    //隐藏表情面板
    private void hideEmojiPicker() {
        // Unlike the other hide methods this one has no null check, so emoticonPicker must be
        // bound from the root view.
        handler.removeCallbacks(showEmojiTask);
        emoticonPicker.setVisibility(View.GONE);
    }

    /**
     * 设置键盘显示
     *
     * @param editText
     */
    private void showKeyboard(EditText editText) {
        // Posting showKeyboardTask, which calls back into this method, keeps the request repeating
        // every 200 ms until hideKeyboard removes it.
        handler.postDelayed(showKeyboardTask, 200);
        editText.
                requestFocus();
        // Cursor moves to the end of the current text before the keyboard is requested.
        editText.

                setSelection(editText.getText().

                        length());
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Returns false so the touched view, here the record button, keeps its normal touch handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    private int avChatType;

    /**
     * Stores the requested type, then routes it: the AUDIO value places a voice call, and any
     * other value places a video call.
     */
    private void startCall(int type) {
        avChatType = type;
        startCallByType(type);
    }

    private void startCallByType(int avChatType) {
        if (avChatType == AVChatType.AUDIO.getValue()) {
            prepareAvChat(false, targetId);
        } else {
            prepareAvChat(true, targetId);
        }

    }

    private void prepareAvChat(
            boolean isVideo, String accountId) {
        // Loads call preparation data for the peer; a null result ends the attempt without
        // feedback, and otherwise the outgoing call screen opens with that data.
        AppHelper.getAvchatInfoLoader().loadAvchatInfo(accountId, new ResultCallback() {
            @Override
            public void onResult(int type, Object result, int statusCode) {
                handleReadyResult(type, (ReadyOfAvchatBean) result, statusCode);
            }

            public void handleReadyResult(int type, ReadyOfAvchatBean result, int statusCode) {
                if (result == null) return;
                AVChatType avChatType = isVideo ? AVChatType.VIDEO : AVChatType.AUDIO;
                AVChatActivity.launchOutgoing(context, targetId, avChatType.getValue(), AVChatActivity.SOURCE_OUTGOING, result);
            }
        });

    }

    /**
     * Closes everything in one go, used when the message list is touched; the keyboard is hidden
     * and any pending delayed shows are cancelled.
     */
    private void hideAllPanels() {
        hideBottomLayout();
        hideRecordPanel();
        hideKeyboard();
        hideEmojiPicker();
        hideMorePanel();
    }

}
