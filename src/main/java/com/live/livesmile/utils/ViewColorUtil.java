/*
 * Recolors a view's GradientDrawable background from a hex string given without '#', e.g. "FF8800"
 * becomes #FF8800.
 */
package com.live.livesmile.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ViewColorUtil {
    //设置渐变色块
    public static void applyGradientColor(View view, String colorStr) {
        if (view == null || colorStr == null) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException for text that is not a valid color.
        int color = Color.parseColor("#" + colorStr);
        //set color of the background drawable
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        gradientDrawable.setColor(color);
    }
}
