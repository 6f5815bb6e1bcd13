/*
 * Parses a custom attachment JSON string by reading its integer "type" field and handing the whole
 * object to TextParser or ImageParser. Any other type value yields null.
 */
package com.live.livesmile.helper.custom_attach_parser;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.livesmile.ui.activity.chat.session.extension.CustomAttachmentType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息 解析
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String attach) {
        // Gson throws if attach is not a JSON object. A missing "type" key makes get return null,
        // so the next line throws NullPointerException.
        JsonObject json = JsonParser.parseString(attach).getAsJsonObject();
        switch (json.get("type").getAsInt()) {
            case CustomAttachmentType.TEXT_TYPE:
                return TextParser.fromJson(json);
            case CustomAttachmentType.IMAGE_TYPE:
                return ImageParser.fromJson(json);
            default:
                return null;
        }
    }
}
