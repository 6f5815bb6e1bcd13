/*
 * Implemented by ChatActivity, which sends each given message and adds it to its list.
 */
package com.live.livesmile.ui.activity.chat.input;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageSender {

    /**
     * 发送消息
     *
     * @param message
     */
    void sendMessage(IMMessage message);
}
