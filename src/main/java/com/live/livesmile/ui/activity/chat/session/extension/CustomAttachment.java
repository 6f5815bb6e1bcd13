/*
 * wrap builds the envelope around this attachment, and toJson serializes that envelope with Gson.
 * fromJson parses an envelope and returns its content with the envelope attached again. A subclass
 * must call wrap before toJson, or the null wrapper serializes as "null".
 */
package com.live.livesmile.ui.activity.chat.session.extension;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件：{type, data: {from, to, content}}，content 是附件本身
 */
public class CustomAttachment<T extends CustomAttachment<T>> implements MsgAttachment {

    /**
     * transient keeps Gson from writing the wrapper inside content, which would otherwise loop
     * back through content to the wrapper.
     */
    public transient MessageWrapper<T> messageWrapper;

    public static class MessageWrapper<T> {
        private int type;
        private Data<T> data;

        public int getType() {
            return type;
        }

        public Data<T> getData() {
            return data;
        }
    }

    public static class Data<T> {
        public String from;
        public String to;
        public T content;

        public T getContent() {
            return content;
        }
    }

    @SuppressWarnings("unchecked")
    protected void wrap(String from, String to, int type) {
        messageWrapper = new MessageWrapper<>();
        messageWrapper.type = type;
        messageWrapper.data = new Data<>();
        messageWrapper.data.from = from;
        messageWrapper.data.to = to;
        // The unchecked cast holds when a subclass declares itself as T, as the bound T extends
        // CustomAttachment<T> requires.
        messageWrapper.data.content = (T) this;
    }

    /** The attachment read back from its JSON: the content, holding the wrapper it came in. */
    protected static <T extends CustomAttachment<T>> T fromJson(JsonObject json, TypeToken<MessageWrapper<T>> type) {
        MessageWrapper<T> wrapper = new Gson().fromJson(json, type.getType());
        // Gson builds content as a new T; JSON without a data block makes this line throw a
        // NullPointerException.
        T content = wrapper.data.content;
        content.messageWrapper = wrapper;
        return content;
    }

    @Override
    public String toJson(boolean send) {
        // The output does not depend on send, so the same JSON is produced whether or not the
        // message is being sent.
        return new Gson().toJson(messageWrapper);
    }
}
