/*
 * Receives the choices made in the emoticon panel.
 */
package com.live.livesmile.ui.activity.chat.emoji;

/**
 * 表情面板的选择：insertEmoticon 收到表情标签（删除键为 "/DEL"）
 */
public interface EmoticonListener {
    void insertEmoticon(String emoticon);

    /**
     * Takes a combined text and a path; the panel shown here calls only insertEmoticon.
     */
    void onEmoticonExtra(String combinedTxt, String path);
}
