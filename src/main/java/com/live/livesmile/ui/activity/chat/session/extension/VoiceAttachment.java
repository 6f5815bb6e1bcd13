package com.live.livesmile.ui.activity.chat.session.extension;

/**
 * 语音消息附件
 */
public class VoiceAttachment extends CustomAttachment {
}
