/*
 * Holds a banner's title and image strings, read through getters.
 */
package com.live.livesmile.bean.java_class;

public class BannerBean {

    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
