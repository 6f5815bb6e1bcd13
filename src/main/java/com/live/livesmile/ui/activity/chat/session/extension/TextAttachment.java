package com.live.livesmile.ui.activity.chat.session.extension;

/**
 * 文本消息附件
 */
public class TextAttachment extends CustomAttachment {
}
