/*
 * Holds one int disturb value, which is 0 until set, with no range check.
 */
package com.live.livesmile.bean.java_class;

public class DisturbBean {

    private int disturb;

    public int getDisturb() {
        return disturb;
    }

    public void setDisturb(int disturb) {
        this.disturb = disturb;
    }
}
