package com.live.livesmile.local_model;

import android.text.TextUtils;
import android.widget.ImageView;

import com.live.livesmile.bean.java_class.MySpaceBean;

public class BeautyConfig {
    private String path;
    private String url;
    private String md5;
    private MySpaceBean.ImageLibBean imageLib;
    private ImageView imageView;

    public BeautyConfig() {
    }

    public BeautyConfig(String path, String url, String md5, MySpaceBean.ImageLibBean imageLib, ImageView imageView) {
        this.path = path;
        this.url = url;
        this.md5 = md5;
        this.imageLib = imageLib;
        this.imageView = imageView;
    }

    public String getLineKey() {
        return path;
    }

    public String getStatusKey() {
        return url;
    }

    public String getActiveStatus() {
        return md5;
    }

    public MySpaceBean.ImageLibBean getLibBean() {
        return imageLib;
    }

    public ImageView getPlaceholder() {
        return imageView;
    }

    public boolean isValid(){
        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(md5) && imageLib != null && imageView != null;
    }
}
