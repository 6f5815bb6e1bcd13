/*
 * Immutable pair of an int type code and the target user id for a focus request.
 */
package com.live.livesmile.local_model;

public class FocusRequest {
    private int type;
    private String targetUid;

    public FocusRequest(int type, String targetUid) {
        this.type = type;
        this.targetUid = targetUid;
    }

    public int getType() {
        return type;
    }

    public String getTargetUid() {
        return targetUid;
    }
}
