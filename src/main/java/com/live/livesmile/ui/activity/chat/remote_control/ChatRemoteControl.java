/*
 * Passes a Serializable RemoteControlAction to the chat page as an Intent extra under
 * INTENT_KEY_TO_CHAT_EXPAND_ACTION. loadingDataToIntent stores the action and getData reads it
 * back with an unchecked cast to the caller's subtype. sendCustomContent forwards directly to
 * RecommendSendNotify.sendFocusMessage.
 */
package com.live.livesmile.ui.activity.chat.remote_control;

import android.content.Intent;

import com.live.livesmile.ui.activity.chat.RecommendSendNotify;
import com.live.livesmile.utils.ExceptionUtils;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * 聊天页面远程控制
 */
public class ChatRemoteControl {

    /**
     * intent key
     * 聊天面板动作
     */
    public static final String INTENT_KEY_TO_CHAT_EXPAND_ACTION = "INTENT_KEY_TO_CHAT_EXPAND_ACTION";

    // 进入聊天页面后远程控制的动作，通过 Intent extra 传递
    public static class RemoteControlAction implements Serializable {

        /**
         * Meant to hold one of the constants in this class. ACTION_TYPE_SEND_HI_COOKIE is the only
         * one defined.
         */
        @REMOTE_CONTROL_ACTION_TYPE
        public int actionType;


        // 额外数据
        public int arg1Int;
        public String arg2String;




        /*** 远程控制的操作类型 */
        public @interface REMOTE_CONTROL_ACTION_TYPE {
        }
        public static final int ACTION_TYPE_SEND_HI_COOKIE = 1; // 发送 Hi cookie
    }


    /**
     * 发送自定义内容给目标用户
     *
     * @param customContent 自定义的内容
     * @param targetUserId  目标用户id
     */
    public static void sendCustomContent(String customContent, String targetUserId) {
        RecommendSendNotify.sendFocusMessage(customContent, targetUserId);
    }

    public static final String FOLLOW_TEXT_MESSAGE = "\u8f7b\u8f7b\u7684\uff0c\u6211\u5173\u6ce8\u4e86\u4f60";
    public static IMMessage sendTextMessageToTarget(String text, String targetUserId) {
        return null;
    }

    /**
     * 将远程控制动作放入 Intent 的额外数据
     */
    public static <T extends  ChatRemoteControl.RemoteControlAction> Intent loadingDataToIntent(T remoteControlAction, Intent intent) {
        Intent enableIntent = null;
        if (intent == null) {
            // When intent is null, nothing is stored. If throwException returns instead of
            // throwing, the method returns null.
            ExceptionUtils.throwException(ChatRemoteControl.class, "Intent cannot null");
        } else {
            enableIntent = intent;
            intent.putExtra(INTENT_KEY_TO_CHAT_EXPAND_ACTION, remoteControlAction);
        }
        return enableIntent;
    }

    /**
     * 从 Intent 中取出远程控制动作
     */
    public static <T extends RemoteControlAction> T getData(Intent intent) {
        if (intent == null) {
            ExceptionUtils.throwException(ChatRemoteControl.class, "Intent cannot null");
            return null;
        }
        // Returns null when the extra is absent. The cast is unchecked, so a stored action of a
        // different subclass only fails with ClassCastException where the caller assigns the
        // result.
        return (T) intent.getSerializableExtra(INTENT_KEY_TO_CHAT_EXPAND_ACTION);
    }

}
