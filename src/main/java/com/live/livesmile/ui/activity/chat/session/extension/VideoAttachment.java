package com.live.livesmile.ui.activity.chat.session.extension;

/**
 * 视频消息附件
 */
public class VideoAttachment extends CustomAttachment {
}
