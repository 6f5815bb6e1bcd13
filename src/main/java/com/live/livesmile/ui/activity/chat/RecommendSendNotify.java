/*
 * Sends a text payload to one account as a NetEase IM custom system notification.
 */
package com.live.livesmile.ui.activity.chat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;

public class RecommendSendNotify {

    /**
     * Unread count, push and push nickname are all turned off. Because
     * setSendToOnlineUserOnly(true) is set, a recipient who is offline does not get the
     * notification later. The result returned by sendCustomNotification is ignored.
     */
    public static void sendFocusMessage(String content, String accountId) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(accountId);
        notification.setSessionType(SessionTypeEnum.System);
//发送自定义通知
        CustomNotificationConfig config = new CustomNotificationConfig();
        config.enableUnreadCount = false;
        config.enablePush = false;
        config.enablePushNick = false;
        notification.setConfig(config);
        notification.setSendToOnlineUserOnly(true);
        notification.setContent(content);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }

}
