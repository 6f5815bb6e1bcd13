// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: only the members this app calls.
package com.netease.nimlib.sdk.avchat.constant;

/** How a call ended, as the SDK writes it into both sides' chat history. */
public enum AVChatRecordState {
    Success, Missed, Rejected, Canceled
}
