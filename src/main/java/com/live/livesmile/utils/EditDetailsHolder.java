/*
 * Keeps one process-wide instance holding an EditDetailsWechatAndAliModel and a boolean flag, so
 * one part of the app can set the model and another can read it later.
 */
package com.live.livesmile.utils;

import com.live.livesmile.local_model.EditDetailsWechatAndAliModel;

public class EditDetailsHolder {

    private static EditDetailsHolder instance = null;
    private EditDetailsWechatAndAliModel model;
    private boolean flag;

    private EditDetailsHolder() {

    }

    /**
     * Creates the instance on the first call. Later calls return that same object, so every caller
     * shares the same model and flag.
     */
    public static EditDetailsHolder getInstance() {
        if (instance == null) {
            instance = new EditDetailsHolder();
        }
        return instance;
    }

    public EditDetailsWechatAndAliModel getModel() {
        return model;
    }

    public void setModel(EditDetailsWechatAndAliModel model) {
        this.model = model;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
