// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: only the members this app calls.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** The record of a call in the chat history. */
public class AVChatAttachment implements MsgAttachment {
    /**
     * Only the end state is kept, unlike the SDK's record, which also carries the call's type and
     * duration.
     */
    private final AVChatRecordState state;

    public AVChatAttachment(AVChatRecordState state) {
        this.state = state;
    }

    public AVChatRecordState getState() {
        return state;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"state\":\"" + state + "\"}";
    }
}
