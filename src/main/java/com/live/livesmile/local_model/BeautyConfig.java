/*
 * Holds the status strings, image-library entry and target ImageView that belong to one beauty
 * setting, set once through the constructor and read through getters; isValid reports whether
 * every part is present.
 */
package com.live.livesmile.local_model;

import android.text.TextUtils;
import android.widget.ImageView;

import com.live.livesmile.bean.java_class.MySpaceBean;

public class BeautyConfig {
    private String online;
    private String disturb;
    private String activeStatus;
    private MySpaceBean.ImageLibBean imageLib;
    private ImageView imageView;

    public BeautyConfig() {
    }

    public BeautyConfig(String online, String disturb, String activeStatus, MySpaceBean.ImageLibBean imageLib, ImageView imageView) {
        this.online = online;
        this.disturb = disturb;
        this.activeStatus = activeStatus;
        this.imageLib = imageLib;
        this.imageView = imageView;
    }

    public String getOnline() {
        return online;
    }

    public String getDisturb() {
        return disturb;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public MySpaceBean.ImageLibBean getLibBean() {
        return imageLib;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Empty strings count as missing, as null does; the no-argument constructor leaves every field
     * null, so such an instance is never valid.
     */
    public boolean isValid(){
        return !TextUtils.isEmpty(online) && !TextUtils.isEmpty(disturb) && !TextUtils.isEmpty(activeStatus) && imageLib != null && imageView != null;
    }
}
