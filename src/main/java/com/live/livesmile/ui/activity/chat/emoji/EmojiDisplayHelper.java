/*
 * Turns bracketed emoticon tags in text into emoji characters using the EMOTICONS table and sets
 * the result on a TextView.
 */
package com.live.livesmile.ui.activity.chat.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 表情显示：文字里的表情标签（如 [微笑]）换成表情字符后显示
 */
public class EmojiDisplayHelper {
    // 内置表情：标签，表情字符
    static final String[][] EMOTICONS = {{"[微笑]", "😊"}, {"[大笑]", "😄"}, {"[害羞]", "😳"}, {"[爱心]", "❤"},
            {"[哭]", "😢"}, {"[生气]", "😠"}, {"[赞]", "👍"}, {"[再见]", "👋"}};

    public static void replaceEmoticons(Context context, View view, String text, int align) {
        showEmojiText(context, view, text, align);
    }

    /**
     * Each tag is replaced everywhere with String.replace, in table order, so "[赞][赞]" becomes
     * "👍👍"; null text is set as it is, and a view that is not a TextView makes the cast throw.
     */
    public static void showEmojiText(Context context, View view, String text, int align) {
        if (text != null) {
            for (String[] emoticon : EMOTICONS) {
                text = text.replace(emoticon[0], emoticon[1]);
            }
        }
        ((TextView) view).setText(text);
    }
}
