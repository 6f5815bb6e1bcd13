/*
 * Drives a chat screen's bottom input bar inside a host root view: the text box, send button,
 * emoji picker, an inflated "more" panel and the voice and cookie areas. Opening any panel first
 * hides the others and the soft keyboard. Each panel is shown at once and again by a Runnable
 * posted 200 ms later on the shared Handler, and every hide method removes its pending Runnable so
 * a late post cannot reopen a closed panel. Typed text becomes a custom P2P IMMessage with a
 * TextParser attachment, handed to IMessageSend. The isFouse flag decides whether the media
 * entries act or show a hint popup, and the cookie button runs a call-readiness request before
 * opening AVChatActivity.
 */
package com.live.livesmile.ui.activity.chat.input;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnonix.utils.view_util.kontlin_class.PrintLogToolsKt;
import com.jalnonix.utils.view_util.utils.FastClickUtils;
import com.live.livesmile.MyApp;
import com.live.livesmile.R;
import com.live.livesmile.bean.java_class.ReadyOfAvchatBean;
import com.live.livesmile.bean.java_class.SmileUserInfo;
import com.live.livesmile.helper.SmileUtils;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.helper.custom_attach_parser.ImageParser;
import com.live.livesmile.helper.custom_attach_parser.TextParser;
import com.live.livesmile.ui.activity.chat.avchat.AVChatActivity;
import com.live.livesmile.ui.activity.chat.bean.AvatarsBean;
import com.live.livesmile.ui.activity.chat.bean.PriceAndPraiseBean;
import com.live.livesmile.ui.activity.chat.emoji.EmoticonPickerView;
import com.live.livesmile.ui.activity.chat.emoji.IEmoticonSelectedListener;
import com.live.livesmile.ui.activity.chat.emoji.MoonUtil;
import com.live.livesmile.ui.activity.chat.input.adapter.RecyclerCookieAdapter;
import com.live.livesmile.ui.activity.chat.poputil.RestartPopUtils;
import com.live.livesmile.ui.activity.chat.session.extension.CustomAttachmentType;
import com.live.livesmile.utils.ExceptionUtils;
import com.live.livesmile.utils.ToastUtils;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the emoji picker's listener, the click listener for every panel button, and a touch
 * listener that never consumes events.
 */
public class InputPanel implements IEmoticonSelectedListener, View.OnClickListener, View.OnTouchListener {

    private View rootView; // 根布局
    private Context context;
    /**
     * Reset to 0 when the video entry is tapped while isFouse is true.
     */
    private int video_is_red; // 是否点击阅后即焚视频
    /**
     * Every delayed show Runnable is posted here, and the hide methods remove them from it, so
     * posts and removals must go to this same Handler.
     */
    private Handler uiHandler;
    /**
     * Receives every IMMessage this panel builds; the panel never sends on its own.
     */
    private IMessageSend iMessageSend;
    // 基础布局
    private TextView buttonSendMessage;
    private EditText editTextMessage;
    /**
     * Tapping this starts a video call through startCall rather than opening the cookie panel.
     */
    private FrameLayout fm_send_cookie;
    /**
     * Null-checked before each use; while null, toggleCookieLayout treats the cookie panel as
     * hidden.
     */
    private RelativeLayout rlCookieLayout;
    private EmoticonPickerView emoticonPickerView;
    private ImageView emoji_button;
    private ImageView buttonMoreFuntionInText;
    // 更多布局
    private LinearLayout ll_chat_video;
    private LinearLayout ll_chat_camera;

    private LinearLayout ll_chat_img;
    private LinearLayout ll_chat_sime;
    private LinearLayout ll_call_video;
    private LinearLayout ll_call_voice;
    private LinearLayout ll_chat_true_word;
    /**
     * Inflated in init and set GONE there; because it is then non-null, addActionMoreLayout does
     * not inflate again.
     */
    private LinearLayout llMessageMoreBottom;
    private LinearLayout messageActivityBottomLayout;//能获取到焦点的布局
    /**
     * These icons and the text views below are greyed by initMoreView and coloured by
     * openSendMediaMessage.
     */
    private ImageView ivVideoIcon;
    private ImageView ivAudioIcon;
    private ImageView ivPictureIcon;
    private ImageView ivSimeIcon;
    private TextView tvVideoText;
    private TextView tvAudioText;
    private TextView tvSimeText;
    private TextView tvPictureText;

    // 语音布局
    private LinearLayout ll_chat_voice;
    private RelativeLayout llVoiceBottom;
    private ImageView iv_transcribe_icon;
    private ImageView iv_transcibe_anim;
    private TextView tv_voice, tv_cacel_voice;
    private ImageView iv_delete_voice;
    private ImageView iv_delete_line;

    // cookie 布局相关
    private TextView tv_go_cookie, tv_go_vip;
    /**
     * Any touch on the message list closes every panel and the keyboard.
     */
    private RecyclerView chat_root_recycler;
    private RecyclerCookieAdapter recyclerCookieAdapter;
    /**
     * Gates the image, video and voice entries: while false they open the hint popup instead of
     * acting.
     */
    private boolean isFouse = false;//是否获取焦点

    private TextView tvChatCookieNum;
    private TextView tvCookieNum;
    private AvatarsBean avatarsBean;
    private int is_red;//是否点击阅后即焚，1：是，0：否
    private boolean isSendSime = false;//是否点击发送声音咒语
    private long touchtime; // 按下录音的时间戳
    private long uptime; // 抬起录音的时间
    /**
     * Replaced by a new recorder each time addVoiceLayout runs.
     */
    private AudioRecorder audioRecorder;
    private String minute;
    private int minuteCount;
    private String secound;
    private int VIDEO_REQUEST_CODE = 23;
    private final int REQUEST_RED_SIME = 25;
    /**
     * Peer account used as the session id of every outgoing message and as the call target.
     */
    private String toUserid;
    private boolean isTake = false;
    private int secondCount;
    private String userNickName;
    private String avatar;
    /**
     * Holds the AVChatType value of the last call requested through startCall.
     */
    private int avChatType;

    public void setAvatarsBean(AvatarsBean avatarsBean) {
        this.avatarsBean = avatarsBean;
    }

    /**
     * Runs init immediately, so rootView must already contain every view init looks up, and
     * handler must not be null.
     */
    public InputPanel(View rootView, Context context, Handler handler, IMessageSend iMessageSend, String userid, String userNickName) {
        this.rootView = rootView;
        this.context = context;
        this.uiHandler = handler;
        this.iMessageSend = iMessageSend;
        this.toUserid = userid;
        this.userNickName = userNickName;
        init();
    }

    private void setAvatarBean() {
    }

    public void configToUserNickNmae(@NonNull String toUserNickName) {
        this.userNickName = toUserNickName;
    }

    public void setAvatar(String avatarUrl) {
        this.avatar = avatarUrl;
    }

    /**
     * Binds the base views and their listeners, then inflates the more panel into
     * messageActivityBottomLayout and hides it.
     */
    private void init() {
        editTextMessage = rootView.findViewById(R.id.editTextMessage);
        fm_send_cookie = rootView.findViewById(R.id.fm_send_cookie);
        buttonSendMessage = rootView.findViewById(R.id.buttonSendMessage);
        buttonMoreFuntionInText = rootView.findViewById(R.id.buttonMoreFuntionInText);
        emoji_button = rootView.findViewById(R.id.emoji_button);
        emoticonPickerView = rootView.findViewById(R.id.emoticonPickerView);
        messageActivityBottomLayout = rootView.findViewById(R.id.messageActivityBottomLayout);
        chat_root_recycler = rootView.findViewById(R.id.chat_root_recycler);
        tvChatCookieNum = rootView.findViewById(R.id.tv_chat_cookie_num);
        emoji_button.setOnClickListener(this);
        buttonSendMessage.setOnClickListener(this);
        buttonMoreFuntionInText.setOnClickListener(this);
        fm_send_cookie.setOnClickListener(this);
        // Returning false lets the list still receive the touch and scroll after the panels close.
        chat_root_recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideAllLayout();
                return false;
            }
        });

        checkSendButtonEnable(editTextMessage);
        // The more panel is attached under messageActivityBottomLayout, which sits inside
        // rootView, so the later rootView lookups find its children.
        View.inflate(context, R.layout.activity_message_bottom_more, messageActivityBottomLayout);
        llMessageMoreBottom = rootView.findViewById(R.id.ll_message_more_bottom);
        ll_chat_img = rootView.findViewById(R.id.ll_chat_image);
        ll_chat_video = rootView.findViewById(R.id.ll_chat_video);
        ll_chat_voice = rootView.findViewById(R.id.ll_chat_voice);
        ll_chat_sime = rootView.findViewById(R.id.ll_chat_sime);
        ll_call_video = rootView.findViewById(R.id.ll_call_video);
        ll_call_voice = rootView.findViewById(R.id.ll_call_voice);
        ivVideoIcon = rootView.findViewById(R.id.iv_video_icon);
        ivAudioIcon = rootView.findViewById(R.id.iv_audio_icon);
        ivPictureIcon = rootView.findViewById(R.id.iv_picture_icon);
        ivSimeIcon = rootView.findViewById(R.id.iv_sime_icon);
        tvVideoText = rootView.findViewById(R.id.tv_video_text);
        tvAudioText = rootView.findViewById(R.id.tv_audio_text);
        tvSimeText = rootView.findViewById(R.id.tv_sime_text);
        tvPictureText = rootView.findViewById(R.id.tv_picture_text);
        // initMoreView is not called on this path, so the icons keep their layout defaults and
        // isFouse keeps its default false until openSendMediaMessage runs.
        llMessageMoreBottom.setVisibility(View.GONE);
        initMessageEditText();
    }

    /**
     * Sets the send button's starting background and input type, and installs two text watchers
     * plus a touch listener.
     */
    private void initMessageEditText() {

        buttonSendMessage.setBackgroundResource(R.drawable.chat_send_message_button_background_no_touch);
        // Plain text that can wrap onto several lines.
        editTextMessage.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSendButtonEnable(editTextMessage);
            }
        });
        // A press in the text box closes the emoji, more and cookie panels; the voice panel is
        // left as it is.
        editTextMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideEmojiLayout();
                    hideActionMoreLayout();
                    hideCookieLayout();
                }
                // Not consuming the event lets the EditText still take focus and open the
                // keyboard.
                return false;
            }
        });

        // Chooses the send button background from the trimmed text, so whitespace such as "   "
        // keeps the untouched background.
        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = editTextMessage.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    buttonSendMessage.setBackgroundResource(R.drawable.chat_send_message_button_background_no_touch);
                } else {
                    buttonSendMessage.setBackgroundResource(R.drawable.send_message_bg);
                }
            }
        });

    }

    /**
     * Keeps the send button visible whatever the text holds; empty input is handled by the
     * background watcher and by sendTextMessage.
     */
    private void checkSendButtonEnable(EditText editText) {
        String textMessage = editText.getText().toString().trim();
        buttonSendMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the emoji picker for each pick, either a deletion key or an emoji code to insert
     * at the cursor.
     */
    @Override
    public void onEmojiSelected(String key) {
        editTextMessage.requestFocus();
        Editable mEditable = editTextMessage.getText();
        // The "/DEL" key is turned into a key-down DEL event, so it deletes like backspace,
        // including an emoji span.
        if (key.equals("/DEL")) {
            editTextMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = editTextMessage.getSelectionStart();
            int end = editTextMessage.getSelectionEnd();
            // A negative selection (no cursor) is clamped to 0, so the key is then inserted at the
            // start of the text.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
            // Re-parses the whole text so emoji codes are drawn as image spans aligned to the
            // bottom.
            MoonUtil.identifyFaceExpression(MyApp.getMyApp(), editTextMessage,
                    editTextMessage.getText().toString(), ImageSpan.ALIGN_BOTTOM);
            // The cursor jumps to the end even after a mid-text insert: text "ab", cursor at 1,
            // key "[x]" gives "a[x]b" with the cursor at 5.
            editTextMessage.setSelection(editTextMessage.getText().length());
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {
    }

    /**
     * Handles every button wired to this listener; a click is dropped when
     * FastClickUtils.isFastClick1000 returns true.
     */
    @Override
    public void onClick(View v) {
        if (FastClickUtils.isFastClick1000()) {
            return;
        }
        if (v == emoji_button) {
            toggleEmojiLayout();
        } else if (v == buttonSendMessage) {
            sendTextMessage();
        } else if (v == buttonMoreFuntionInText) {
            toggleActionMoreLayout();
        } else if (v == ll_chat_img) {
            // Without isFouse the image entry shows the hint; with it, is_red is reset so the next
            // image is sent with is_red 0.
            if (!isFouse) {
                showHintPop();
            } else {
                is_red = 0;
            }
        } else if (v == ll_chat_video) {
            if (!isFouse) {
                showHintPop();
            } else {
                video_is_red = 0;
            }
        } else if (v == ll_chat_voice) {
            // The voice panel only toggles once isFouse is true.
            if (!isFouse) {
                showHintPop();
            } else {
                toggleVoiceLayout();
            }
        } else if (v == ll_chat_sime) {
            if (!isSendSime) {
            } else {
                if (context != null) {
                }
            }
        } else if (v == fm_send_cookie) {
            // Requests a video call with the peer, which goes through the readiness check in
            // showPopDate.
            startCall(AVChatType.VIDEO.getValue());
        }
    }

    /**
     * Shown when a media entry is tapped while isFouse is false; its confirm and cancel callbacks
     * do nothing here.
     */
    private void showHintPop() {
        RestartPopUtils.restartPop(context, "互相关注之后，可发送媒体内容，开通VIP无限畅聊", "开通VIP", "取消", new RestartPopUtils.HintPopInterFace() {
            @Override
            public void sureListener() {
            }

            @Override
            public void cancelListener() {
            }
        });
    }

    //移动动画
    private void startTranslateanimation(float startx, float endx, float starty, float endy, final View view) {
        // A TranslateAnimation only moves where the view is drawn, so on end the view is laid out
        // again at the shifted spot.
        TranslateAnimation translateAnimation = new TranslateAnimation(startx, endx, starty, endy);
        translateAnimation.setDuration(500);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int left = view.getLeft();
                left += (int) endx;
                int top = view.getTop();
                top += (int) endy;
                int width = view.getWidth();
                int height = view.getHeight();
                // Clearing the animation before the new layout stops the offset being applied
                // twice: left 100 and endx 50 give a layout from 150 to 150 plus the width.
                view.clearAnimation();
                view.layout(left, top, left + width, top + height);
            }
        });

        view.startAnimation(translateAnimation);
    }

    public void sendOneHiCookie(int num) {
    }

    // 发送文本消息
    private void sendTextMessage() {
        if (TextUtils.isEmpty(editTextMessage.getText().toString().trim())) {
            ToastUtils.show("不能发送空消息");
        } else {
            // A cached user info supplies the sender id; when it is null the info is fetched first
            // and the send happens in that callback.
            SmileUserInfo smileUserInfo = SmileUtils.getSmileUserInfo();
            if (smileUserInfo == null) {
                SmileUtils.getUpdateSmileUserInfo().getUserInfo((type, data, statusCode) -> {
                    // Only statusCode 0 sends; any other code shows a failure toast and the typed
                    // text stays in the box.
                    if (statusCode == 0) {
                        TextParser textAttachment = new TextParser(data.getUser_id(), toUserid, CustomAttachmentType.TEXT_TYPE);
                        // The text is read again inside the callback, so whatever the box holds
                        // when the fetch returns is what gets sent.
                        textAttachment.text = editTextMessage.getText().toString().trim();
                        IMMessage imMessage = MessageBuilder.createCustomMessage(toUserid, SessionTypeEnum.P2P, editTextMessage.getText().toString().trim(), textAttachment);
                        Map<String, Object> map = new HashMap<>();
                        // A one-entry map is attached as the push payload of every text message.
                        map.put("a", "q");
                        imMessage.setPushPayload(map);
                        iMessageSend.sendMessage(imMessage);
                        // Clearing the box fires both watchers, so the send button returns to its
                        // untouched background.
                        editTextMessage.setText("");
                    } else {
                        ToastUtils.show("发送失败稍后重试");
                    }
                });
            } else {
                TextParser textAttachment = new TextParser(smileUserInfo.getUser_id(), toUserid, CustomAttachmentType.TEXT_TYPE);
                textAttachment.text = editTextMessage.getText().toString().trim();
                IMMessage imMessage = MessageBuilder.createCustomMessage(toUserid, SessionTypeEnum.P2P, editTextMessage.getText().toString().trim(), textAttachment);
                Map<String, Object> map = new HashMap<>();
                map.put("a", "q");
                imMessage.setPushPayload(map);
                iMessageSend.sendMessage(imMessage);
                editTextMessage.setText("");
            }
        }
    }

    /**
     * cookie 布局控制相关
     */
    private void toggleCookieLayout() {
        // A null or GONE cookie layout counts as hidden, so the toggle opens it.
        if (rlCookieLayout == null || rlCookieLayout.getVisibility() == View.GONE) {
            showCookieLayout();
        } else {
            hideCookieLayout();
        }
    }

    /**
     * 显示cookie布局
     */
    private void showCookieLayout() {
        // The other panels and the keyboard close before the cookie layout is prepared and its
        // show is posted.
        hideActionMoreLayout();
        hideVoiceLayout();
        hideEmojiLayout();
        hideInputMethod();
        addCookieLayout();
        uiHandler.postDelayed(showCookieRunable, 200);
    }

    private Runnable showCookieRunable = new Runnable() {
        @Override
        public void run() {
            if (rlCookieLayout != null) {
                rlCookieLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 隐藏cookie布局
     */
    private void hideCookieLayout() {
        // Removing the pending Runnable stops a show posted within the last 200 ms from reopening
        // the layout.
        if (rlCookieLayout != null) {
            rlCookieLayout.setVisibility(View.GONE);
            uiHandler.removeCallbacks(showCookieRunable);
        }
    }

    /**
     * 添加cookie布局
     */
    private void addCookieLayout() {
        // Needs tv_go_cookie and tv_go_vip to be set; both clicks go to onClick.
        tv_go_cookie.setOnClickListener(this);
        tv_go_vip.setOnClickListener(this);
    }

    /**
     * 底部更多布局相关
     */
    private void toggleActionMoreLayout() {
        // A null or GONE more panel counts as hidden, so the toggle opens it.
        if (llMessageMoreBottom == null || llMessageMoreBottom.getVisibility() == View.GONE) {
            showActionMoreLayout();
        } else {
            hideActionMoreLayout();
        }
    }

    /**
     * 显示更多功能布局
     */
    private void showActionMoreLayout() {
        // Closes the emoji picker, keyboard, voice and cookie areas before opening the more panel.
        hideEmojiLayout();
        hideInputMethod();
        hideVoiceLayout();
        hideCookieLayout();
        addActionMoreLayout();
        uiHandler.postDelayed(showActionMoreRunable, 200);
    }

    /**
     * 隐藏更多功能布局
     */
    private void hideActionMoreLayout() {
        // addActionMoreLayout makes the panel visible at once, so a pending show always meets a
        // visible panel and this guard still cancels it.
        if (llMessageMoreBottom != null && llMessageMoreBottom.getVisibility() != View.GONE) {
            uiHandler.removeCallbacks(showActionMoreRunable);
            llMessageMoreBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 添加更多功能布局
     */
    private void addActionMoreLayout() {
        // Inflates and looks up the panel only when it is missing; only that path calls
        // initMoreView, which greys the entries and clears isFouse.
        if (llMessageMoreBottom == null) {
            View.inflate(context, R.layout.activity_message_bottom_more, messageActivityBottomLayout);
            llMessageMoreBottom = rootView.findViewById(R.id.ll_message_more_bottom);
            ll_chat_img = rootView.findViewById(R.id.ll_chat_image);
            ll_chat_video = rootView.findViewById(R.id.ll_chat_video);
            ll_chat_voice = rootView.findViewById(R.id.ll_chat_voice);
            ll_chat_sime = rootView.findViewById(R.id.ll_chat_sime);
            ll_call_video = rootView.findViewById(R.id.ll_call_video);
            ll_call_voice = rootView.findViewById(R.id.ll_call_voice);
            ivVideoIcon = rootView.findViewById(R.id.iv_video_icon);
            ivAudioIcon = rootView.findViewById(R.id.iv_audio_icon);
            ivPictureIcon = rootView.findViewById(R.id.iv_picture_icon);
            ivSimeIcon = rootView.findViewById(R.id.iv_sime_icon);
            tvVideoText = rootView.findViewById(R.id.tv_video_text);
            tvAudioText = rootView.findViewById(R.id.tv_audio_text);
            tvSimeText = rootView.findViewById(R.id.tv_sime_text);
            tvPictureText = rootView.findViewById(R.id.tv_picture_text);
            initMoreView();
        }
        llMessageMoreBottom.setVisibility(View.VISIBLE);
        // Listeners are set again on every show; setting the same listener twice has no extra
        // effect.
        ll_chat_img.setOnClickListener(this);
        ll_chat_video.setOnClickListener(this);
        ll_chat_voice.setOnClickListener(this);
        ll_chat_sime.setOnClickListener(this);
        ll_call_video.setOnClickListener(this);
        ll_call_voice.setOnClickListener(this);
    }

    /**
     * Runs 200 ms after showActionMoreLayout and makes the panel visible again in case something
     * hid it meanwhile.
     */
    private Runnable showActionMoreRunable = new Runnable() {
        @Override
        public void run() {
            if (llMessageMoreBottom != null) {
                llMessageMoreBottom.setVisibility(View.VISIBLE);
            }
        }
    };

    public void removeHiCookie() {
    }

    /**
     * Greys the image, video and voice entries and clears isFouse, so they show the hint until
     * openSendMediaMessage runs.
     */
    private void initMoreView() {
        ivAudioIcon.setImageResource(R.mipmap.chitchat_panel_voice_icon_off);
        ivVideoIcon.setImageResource(R.mipmap.chitchat_panel_video_icon_off);
        ivPictureIcon.setImageResource(R.mipmap.chitchat_panel_picture_icon_off);
        tvPictureText.setTextColor(context.getResources().getColor(R.color.cccccc));
        tvVideoText.setTextColor(context.getResources().getColor(R.color.cccccc));
        tvAudioText.setTextColor(context.getResources().getColor(R.color.cccccc));
        isFouse = false;
    }

    /**
     * 语音布局控制相关
     */
    private void toggleVoiceLayout() {
        // A null or GONE voice layout counts as hidden, so the toggle opens it.
        if (llVoiceBottom == null || llVoiceBottom.getVisibility() == View.GONE) {
            showVoiceLayout();
        } else {
            hideVoiceLayout();
        }
    }

    /**
     * 显示语音
     */
    private void showVoiceLayout() {
        // Only the more panel is closed here; the emoji picker and keyboard keep their state.
        hideActionMoreLayout();
        addVoiceLayout();
        uiHandler.postDelayed(showVoiceRunable, 200);
    }

    /**
     * 添加语音布局
     */
    private void addVoiceLayout() {
        // Needs llVoiceBottom and the record, animation and delete views to be set before it runs.
        if (llVoiceBottom == null) {
        }
        llVoiceBottom.setVisibility(View.VISIBLE);
        iv_transcribe_icon.setOnTouchListener(this);
        iv_transcibe_anim.setVisibility(View.GONE);
        iv_delete_voice.setVisibility(View.GONE);
        iv_delete_line.setVisibility(View.GONE);
        // Each call builds a new AMR recorder whose events go to AudioRecordCallBack.
        audioRecorder = new AudioRecorder(
                context,
                RecordType.AMR,                   // 录音格式
                120,                        // 录音的最大时长，超过该时间会自动结束
                new AudioRecordCallBack()                     // 录音操作的回调
        );
    }

    private Runnable showVoiceRunable = new Runnable() {
        @Override
        public void run() {
            if (llVoiceBottom != null) {
                llVoiceBottom.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 隐藏语音布局
     */
    private void hideVoiceLayout() {
        // Also cancels a pending delayed show so it cannot reopen the voice layout.
        if (llVoiceBottom != null) {
            llVoiceBottom.setVisibility(View.GONE);
            uiHandler.removeCallbacks(showVoiceRunable);
        }
    }

    /**
     * 显示表情相关功能布局
     */
    private void toggleEmojiLayout() {
        // Any state other than GONE, INVISIBLE included, counts as open and is hidden.
        if (emoticonPickerView != null && emoticonPickerView.getVisibility() != View.GONE) {
            hideEmojiLayout();
        } else {
            showEmojiLayout();
        }
    }

    /**
     * Shows the picker at once and again after 200 ms, after closing the keyboard and the other
     * panels.
     */
    private void showEmojiLayout() {
        // hideInputMethod clears this focus right away; onEmojiSelected asks for focus again on
        // each pick.
        editTextMessage.requestFocus();
        hideInputMethod();
        hideActionMoreLayout();
        hideVoiceLayout();
        hideCookieLayout();
        uiHandler.postDelayed(showEmojiRunable, 200);
        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonPickerView.show(InputPanel.this);
    }

    /**
     * Cancels any pending keyboard show, hides the keyboard via the box's window token and drops
     * the box's focus.
     */
    private void hideInputMethod() {
        uiHandler.removeCallbacks(showTextRunnable);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextMessage.getWindowToken(), 0);
        editTextMessage.clearFocus();
    }


    /**
     * 隐藏表情布局
     */
    private void hideEmojiLayout() {
        uiHandler.removeCallbacks(showEmojiRunable);
        emoticonPickerView.setVisibility(View.GONE);
    }

    private Runnable showEmojiRunable = new Runnable() {
        @Override
        public void run() {
            if (emoticonPickerView != null) {
                emoticonPickerView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 键盘相关
     */
    private Runnable showTextRunnable = new Runnable() {
        @Override
        public void run() {
            showInputMethod(editTextMessage);
        }
    };

    /**
     * Puts the cursor at the end of the text before asking the input method to show.
     */
    private void showInputMethod(EditText editText) {
        uiHandler.postDelayed(showTextRunnable, 200);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, 0);
    }

    /**
     * The is_red value set by the image entry is copied into the attachment; the message text is a
     * fixed string and no push payload is set.
     */
    private void sendImageMessage(String imageurl) {
        ImageParser imageAttachment = new ImageParser();
        imageAttachment.setType(CustomAttachmentType.IMAGE_TYPE);
        imageAttachment.setIs_red(is_red);
        imageAttachment.setUrl(imageurl);
        IMMessage imMessage = MessageBuilder.createCustomMessage(toUserid, SessionTypeEnum.P2P, "[图片]", imageAttachment);
        iMessageSend.sendMessage(imMessage);

    }

    /**
     * 录音回调
     */
    class AudioRecordCallBack implements IAudioRecordCallback {
        /**
         * Every callback in this recorder listener only writes a log line; the recorded file is
         * not turned into a message here.
         */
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
            PrintLogToolsKt.printLogI("TAG", "path == " + audioFile.getAbsolutePath() + ",audioLength == " + audioLength);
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
     * Returning false leaves the touch on the record icon unconsumed and starts no recording.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * 音视频通话弹窗相关
     */
    private void startCall(int type) {
        // Stores the requested type before showing the call flow.
        avChatType = type;
        showAVChatPop(type);
    }

    private void showAVChatPop(int type) {
        // Only the AUDIO value picks an audio call; any other value, VIDEO included, picks video.
        if (type == AVChatType.AUDIO.getValue()) {
            showPopDate(false, toUserid);
        } else {
            showPopDate(true, toUserid);
        }
    }

    private void showPopDate(boolean isVideo, String userId) {
        // The call screen opens only when the readiness request returns a non-null result; the
        // type and code of the callback are not read.
        SmileUtils.startReadyOfAvChat().startReady(userId, new ResultCallback<ReadyOfAvchatBean>() {
            @Override
            public void onResult(int type, ReadyOfAvchatBean result, int code) {
                if (result == null) return;
                AVChatActivity.start(context, toUserid, isVideo ? AVChatType.VIDEO.getValue() : AVChatType.AUDIO.getValue(), AVChatActivity.FROM_INTERNAL, result);
            }
        });
    }

    /**
     * Encodes the call kind as a string, "0" for video and "1" for audio, and the target id by
     * string joining, so a null id becomes "null".
     */
    private void avReady(final boolean isVideo, final String target_uid, final PriceAndPraiseBean priceAndPraiseBean) {
        Map<String, String> map = new HashMap<>();
        map.put("target_uid", "" + target_uid);
        if (isVideo) {
            map.put("type", "0");
        } else {
            map.put("type", "1");
        }

    }

    private void startVoiceActivity(final PriceAndPraiseBean priceAndPraiseBean, int conversationId) {
        AVChatType type = AVChatType.AUDIO;
    }

    /**
     * Closes every panel and the keyboard; the message list calls this on any touch.
     */
    private void hideAllLayout() {
        hideCookieLayout();
        hideVoiceLayout();
        hideInputMethod();
        hideEmojiLayout();
        hideActionMoreLayout();
    }

    /**
     * Colours the image, video and voice entries and sets isFouse, so those entries act instead of
     * showing the hint popup.
     */
    public void openSendMediaMessage() {
        // Each text view is used under its icon's null check, since both are looked up together in
        // init and addActionMoreLayout.
        if (ivAudioIcon != null) {
            ivAudioIcon.setImageResource(R.mipmap.chitchat_panel_voice_icon);
            tvAudioText.setTextColor(context.getResources().getColor(R.color.text_6));
        }
        if (ivVideoIcon != null) {
            ivVideoIcon.setImageResource(R.mipmap.chitchat_panel_video_icon);
            tvVideoText.setTextColor(context.getResources().getColor(R.color.text_6));
        }
        if (ivPictureIcon != null) {
            ivPictureIcon.setImageResource(R.mipmap.chitchat_panel_picture_icon);
            tvPictureText.setTextColor(context.getResources().getColor(R.color.text_6));
        }
        ExceptionUtils.throwException(InputPanel.class, "getFocuseBean can't be null");
        isFouse = true;
    }

    public void removeEditText() {
        // Hides the whole bottom container, including the more panel inflated into it.
        messageActivityBottomLayout.setVisibility(View.GONE);
    }

}
