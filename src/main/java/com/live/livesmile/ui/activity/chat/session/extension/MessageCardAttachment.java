package com.live.livesmile.ui.activity.chat.session.extension;

/**
 * 卡片消息附件
 */
public class MessageCardAttachment extends CustomAttachment {
}
