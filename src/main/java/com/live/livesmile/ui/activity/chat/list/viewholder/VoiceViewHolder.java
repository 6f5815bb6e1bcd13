package com.live.livesmile.ui.activity.chat.list.viewholder;

/**
 * 音频消息
 */

public class VoiceViewHolder {
}
