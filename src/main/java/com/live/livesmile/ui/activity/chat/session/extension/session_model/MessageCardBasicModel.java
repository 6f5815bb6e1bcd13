/*
 * A serializable message card that holds a type fixed at construction, an icon path and a map of
 * named text entries. Each entry is a TextModel with display text, text for the touched state and
 * a color string. putTitle and the two-argument putContent both go through the four-argument
 * putContent, under the keys "title" and "content". The Gson names on TextModel match its field
 * names, so serialized keys equal the field names.
 */
package com.live.livesmile.ui.activity.chat.session.extension.session_model;

import android.support.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

//按照 模式显示出来
public class MessageCardBasicModel implements Serializable {
    public static final int MESSAGE_CARD_REVEAL_THE_LIST = 1;//图片左 文案 中 链接右

    /**
     * The IntDef annotation lets lint limit callers to MESSAGE_CARD_REVEAL_THE_LIST; there is no
     * setter, so the type never changes afterwards.
     */
    public MessageCardBasicModel(@MSG_CARD_TYPE int typ) {
        this.card_type = typ;
    }

    public void putTitle(String content, String toukchText, String color) {
        putContent("title", content, toukchText, color);
    }

    public void putContent(String content, String toukchText, String color) {
        putContent("content", content, toukchText, color);
    }

    /**
     * A new TextModel is built on each call and stored under key, so a second call with the same
     * key replaces the first, for example two putTitle calls leave only the later title.
     */
    public void putContent(String key, String content, String toukchText, String color) {
        TextModel titleModel = new TextModel();
        //色值
        titleModel.setColor(color);
        //内容
        titleModel.setContent(content);
        //点击内容
        titleModel.setTouchContent(toukchText);
        card_text_message.put(key, titleModel);
    }


    //  --------------------------------------第一部分 卡片类型-----------------------------------------------------------

    public String getCard_icon_path() {
        return card_icon_path;
    }

    public void setCard_icon_path(String card_icon_path) {
        this.card_icon_path = card_icon_path;
    }

    /**
     * The map itself is returned, so changes a caller makes to it change this card's entries.
     */
    public HashMap<String, TextModel> getCard_text_message() {
        return card_text_message;
    }

    public int getCard_type() {
        return card_type;
    }

    //卡片类型
    private int card_type;
    //内容文本
    private HashMap<String, TextModel> card_text_message = new HashMap<String, TextModel>();
    //icon图标路径
    private String card_icon_path;


    /**
     * IntDef is checked only by lint at build time, so a plain int passed at runtime is not
     * rejected.
     */
    @IntDef({MESSAGE_CARD_REVEAL_THE_LIST})
    public @interface MSG_CARD_TYPE {

    }

    //---------------------------------------第二部分 数据 -------------------------------------------------

    public static class TextModel implements Serializable {
        //对应取出的数据
        @SerializedName("content")
        public String content;
        //触摸之后的文案
        @SerializedName("touchContent")
        public String touchContent;
        //字体颜色
        @SerializedName("color")
        public String color;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTouchContent() {
            return touchContent;
        }

        public void setTouchContent(String touchContent) {
            this.touchContent = touchContent;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
