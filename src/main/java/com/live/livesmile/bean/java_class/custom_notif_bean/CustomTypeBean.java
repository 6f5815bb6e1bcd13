/*
 * Holds one int type, 0 until set, readable through getType.
 */
package com.live.livesmile.bean.java_class.custom_notif_bean;

public class CustomTypeBean {

    private int type;

    public int getType() {
        return type;
    }
}
