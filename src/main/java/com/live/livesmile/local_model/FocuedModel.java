/*
 * Holds an int operation type, marked with AnnotatonEnum.FOLLOW_TYPE, and a target uid string. The
 * constructor sets both, and the getters and setters read and replace them without any checks.
 */
package com.live.livesmile.local_model;

import com.live.livesmile.enu.AnnotatonEnum;

public class FocuedModel {
    @AnnotatonEnum.FOLLOW_TYPE   //操作类型
    private int type;
    private String target_uid;

    public FocuedModel(int type, String target_uid) {
        this.type = type;
        this.target_uid = target_uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTarget_uid() {
        return target_uid;
    }

    public void setTarget_uid(String target_uid) {
        this.target_uid = target_uid;
    }
}
