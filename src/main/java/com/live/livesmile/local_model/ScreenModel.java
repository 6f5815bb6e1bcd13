/*
 * Holds a width and height in ints fixed at construction; only the width has a getter.
 */
package com.live.livesmile.local_model;

public class ScreenModel {
    private int width;
    private int height;

    public ScreenModel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }
}
