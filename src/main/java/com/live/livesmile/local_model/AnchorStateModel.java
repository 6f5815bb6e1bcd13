/*
 * Bundles three status strings, an image-lib bean and an ImageView into one holder so callers can
 * pass them together. Fields come from the full constructor or the setters and are read back
 * unchanged. CheckNoNull is the only logic, and it reports whether all five parts are present.
 */
package com.live.livesmile.local_model;

import android.text.TextUtils;
import android.widget.ImageView;

import com.live.livesmile.bean.java_class.MySpaceBean;

public class AnchorStateModel {
    //当前状态
    private String online;
    //是否接受推送
    private String disturb;
    //用户主动状态
    private String activeStatus;
    private MySpaceBean.ImageLibBean libBean;
    private ImageView ivState;

    /**
     * The no-arg constructor leaves every field null, so CheckNoNull returns false until all five
     * are set through the setters.
     */
    public AnchorStateModel() {
    }

    public AnchorStateModel(String online, String disturb, String activeStatus, MySpaceBean.ImageLibBean libBean, ImageView ivState) {
        this.online = online;
        this.disturb = disturb;
        this.activeStatus = activeStatus;
        this.libBean = libBean;
        this.ivState = ivState;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getDisturb() {
        return disturb;
    }

    public void setDisturb(String disturb) {
        this.disturb = disturb;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public MySpaceBean.ImageLibBean getLibBean() {
        return libBean;
    }

    public void setLibBean(MySpaceBean.ImageLibBean libBean) {
        this.libBean = libBean;
    }

    public ImageView getIvState() {
        return ivState;
    }

    public void setIvState(ImageView ivState) {
        this.ivState = ivState;
    }

    /**
     * Returns true only when all three strings are non-null and non-empty and both references are
     * non-null. TextUtils.isEmpty treats null and "" alike, so an online value of "" fails the
     * same way a missing one does.
     */
    public boolean CheckNoNull() {
        if (TextUtils.isEmpty(online) || TextUtils.isEmpty(disturb) || TextUtils.isEmpty(activeStatus) || libBean == null || ivState == null) {
            return false;
        }
        return true;
    }
}
