/*
 * Recolors a view's existing shape background from a hex color string given without the leading
 * '#'.
 */
package com.live.livesmile.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeUtils {

    public static void setShapeBg(View view,  String color) {
        if (view != null&&color!=null) {
            // mutate() gives this view its own drawable state, so views sharing the same resource
            // keep their color. The background must be a GradientDrawable.
            GradientDrawable myGrad = (GradientDrawable) view.getBackground().mutate();
            // For example, "FF0000" becomes "#FF0000" before parseColor reads it.
            myGrad.setColor(Color.parseColor("#"+color));
        }
    }
}
