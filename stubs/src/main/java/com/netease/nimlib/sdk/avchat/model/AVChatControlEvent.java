// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: only the members this app calls.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent extends AVChatCommonEvent {
    private final byte command;

    public AVChatControlEvent(long chatId, String account, byte command) {
        super(chatId, account);
        this.command = command;
    }

    public byte getControlCommand() {
        return command;
    }
}
