package com.live.livesmile.ui.activity.chat.session.extension;

/**
 * 图片消息附件
 */
public class ImageAttachment {
}
