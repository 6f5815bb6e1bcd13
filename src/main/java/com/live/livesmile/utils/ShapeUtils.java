package com.live.livesmile.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeUtils {

    public static void setShapeBg(View view,  String color) {
        if (view != null&&color!=null) {
            GradientDrawable myGrad = (GradientDrawable) view.getBackground();
            myGrad.setColor(Color.parseColor("#"+color));
        }
    }
}
