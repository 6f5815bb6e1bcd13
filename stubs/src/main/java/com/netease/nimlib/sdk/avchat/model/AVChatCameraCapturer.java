// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: only the members this app calls.
package com.netease.nimlib.sdk.avchat.model;

/** The camera can't be had here: the capturer keeps the settings it is given. */
public class AVChatCameraCapturer {
    private boolean autoFocus;
    private boolean frontCamera = true;

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }
}
