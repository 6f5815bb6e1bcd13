/*
 * Describes a text attachment whose content is the public text field, built from the from, to and
 * type values or read from JSON.
 */
package com.live.livesmile.helper.custom_attach_parser;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.live.livesmile.ui.activity.chat.session.extension.CustomAttachment;

/**
 * 文本消息附件
 */
public class TextParser extends CustomAttachment<TextParser> {
    public String text;

    public TextParser(String from, String to, int type) {
        wrap(from, to, type);
    }

    static TextParser fromJson(JsonObject json) {
        return fromJson(json, new TypeToken<MessageWrapper<TextParser>>() {
        });
    }
}
