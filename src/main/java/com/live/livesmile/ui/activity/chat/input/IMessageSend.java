/*
 * Declares the two calls a chat input uses to hand off a message for sending.
 */
package com.live.livesmile.ui.activity.chat.input;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface IMessageSend {
    void sendMessage(IMMessage message);
    void sendRedMessage(IMMessage message, List<String> uidList);
}
