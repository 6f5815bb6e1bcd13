package com.live.livesmile.ui.activity.chat.session.extension;

/**
 * 自定义消息 解析
 */
public class CustomAttachParser {
}
