// Stand-in for uCrop (com.yalantis.ucrop), not served: only the members this app and the gallery stand-in call.
package com.yalantis.ucrop.model;

/** A crop aspect ratio x:y with its title. */
public class AspectRatio {
    private final String title;
    private final float x;
    private final float y;

    public AspectRatio(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }

    public float getAspectRatioX() {
        return x;
    }

    public float getAspectRatioY() {
        return y;
    }

    @Override
    public String toString() {
        return title;
    }
}
