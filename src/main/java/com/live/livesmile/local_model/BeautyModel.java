/*
 * Mutable, Serializable holder for a beauty on/off flag, an integer beauty level and a float
 * filter level; new instances start at false, 0 and 0f, and no setter checks ranges.
 */
package com.live.livesmile.local_model;

import java.io.Serializable;

public class BeautyModel implements Serializable {
    private boolean isOpenBeauty;
    private int beautyLevel;
    private float filterLevel;

    /**
     * Reads and writes the isOpenBeauty field, even though the accessor names differ from the
     * field name.
     */
    public boolean isVideoBeautyOrigin() {
        return isOpenBeauty;
    }

    public void setVideoBeautyOrigin(boolean openBeauty) {
        isOpenBeauty = openBeauty;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public float getFilterLevel() {
        return filterLevel;
    }

    public void setFilterLevel(float filterLevel) {
        this.filterLevel = filterLevel;
    }
}
