/*
 * Holds a type number and a content string that are set in the constructor and only read
 * afterwards.
 */
package com.live.livesmile.local_model;

public class EditDetailsModel1 {
    private int type;
    private String content;

    public EditDetailsModel1(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
