package com.live.livesmile.ui.activity.chat.bean;

/**
 * Holds two flags, billing and next_request, and an int life, exposed through getters only.
 */
public class AVContinueBean {

    private boolean billing;
    private int life;
    private boolean next_request;

    public boolean isBilling() {
        return billing;
    }

    public int getLife() {
        return life;
    }

    public boolean isNext_request() {
        return next_request;
    }
}
