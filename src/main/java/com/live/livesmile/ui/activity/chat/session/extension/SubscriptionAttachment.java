package com.live.livesmile.ui.activity.chat.session.extension;

/**
 * 订阅消息附件
 */
public class SubscriptionAttachment extends CustomAttachment {
}
