/*
 * Describes an image chat attachment carrying a url and an upload flag, built either from the
 * from, to and type values or from JSON.
 */
package com.live.livesmile.helper.custom_attach_parser;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.live.livesmile.ui.activity.chat.session.extension.CustomAttachment;

/**
 * 图片消息附件
 */
public class ImageParser extends CustomAttachment<ImageParser> {
    private String url;
    private boolean upload;

    public ImageParser(String from, String to, int type) {
        wrap(from, to, type);
    }

    static ImageParser fromJson(JsonObject json) {
        // The anonymous TypeToken keeps the generic type MessageWrapper<ImageParser> available to
        // Gson at runtime.
        return fromJson(json, new TypeToken<MessageWrapper<ImageParser>>() {
        });
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isUpload() {
        return upload;
    }
}
