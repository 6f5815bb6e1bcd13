/*
 * Holds a single int red_chance, which stays 0 until the setter runs.
 */
package com.live.livesmile.bean.java_class;

public class DynamicBean {

    private int red_chance;

    public int getRed_chance() {
        return red_chance;
    }

    public void setRed_chance(int red_chance) {
        this.red_chance = red_chance;
    }
}
