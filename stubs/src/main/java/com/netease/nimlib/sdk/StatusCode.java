// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: only the members this app calls.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID, UNLOGIN, LOGINED, KICKOUT, KICK_BY_OTHER_CLIENT, PWD_ERROR;

    /** As in the SDK: after these the SDK stops signing in again by itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == PWD_ERROR;
    }
}
