package com.live.livesmile.local_model;

public class FocusRequest {
    private int index;
    private String text;

    public FocusRequest(int index, String text) {
        this.index = index;
        this.text = text;
    }

    public int getType() {
        return index;
    }

    public String getTargetUid() {
        return text;
    }
}
