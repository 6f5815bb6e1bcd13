/*
 * Holds one EditDetailsWechatAndAliModel and a boolean flag in a lazily created shared instance,
 * so every caller of getInstance sees the same values until a setter overwrites them.
 */
package com.live.livesmile.utils;

import com.live.livesmile.local_model.EditDetailsWechatAndAliModel;

public class ModelUtils {


    private ModelUtils() {
    }

    private static ModelUtils instance = null;

    public static ModelUtils getInstance() {
        if (instance == null) {
            instance = new ModelUtils();
        }
        return instance;
    }

    private EditDetailsWechatAndAliModel model;
    private boolean first;

    public EditDetailsWechatAndAliModel getModel() {
        return model;
    }

    public void setModel(EditDetailsWechatAndAliModel model) {
        this.model = model;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
