/*
 * A LinearLayout that fills itself with one key per EMOTICONS entry plus a delete key each time
 * show is called. Each key displays the emoji but reports the bracketed tag, so the listener
 * receives text that EmojiDisplayHelper can turn back into emoji.
 */
package com.live.livesmile.ui.activity.chat.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.livesmile.R;

/**
 * 表情面板：一排内置表情和删除键，点击后把表情标签交给 listener
 */
public class EmoticonPickerView extends LinearLayout {

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(EmoticonListener listener) {
        // Clearing first lets show be called again without duplicating keys.
        removeAllViews();
        for (String[] emoticon : EmojiDisplayHelper.EMOTICONS) {
            addKey(R.id.emoticon, emoticon[1], emoticon[0], listener);
        }
        // The delete key reports /DEL through the same insertEmoticon callback as the emoticons.
        addKey(R.id.emoticonDelete, "⌫", "/DEL", listener);
    }

    private void addKey(int id, String face, String emoticon, EmoticonListener listener) {
        TextView key = new TextView(getContext());
        // All emoji keys share R.id.emoticon; only the delete key has its own id.
        key.setId(id);
        key.setText(face);
        key.setGravity(Gravity.CENTER);
        key.setOnClickListener(v -> listener.insertEmoticon(emoticon));
        // Zero width with weight 1 shares the row's width equally among the keys in a horizontal
        // layout.
        addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
