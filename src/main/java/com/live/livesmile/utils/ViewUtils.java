/*
 * Helpers that size views in pixels: one reads the display size from a context, and the others set
 * layout-param width and height either from a given width or from the screen width.
 */
package com.live.livesmile.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.live.livesmile.local_model.ScreenModel;

public class ViewUtils {

    /**
     * 获取屏幕宽高
     * 返回值 screenWidth:widthPixels;screenHeight:heightPixels;
     */
    public static ScreenModel getScreenWidthAndHeight(Context mContext) {
        // Returns null for a null context; otherwise both values come from the display metrics, in
        // pixels.
        ScreenModel screenModel = null;
        if (mContext == null) return screenModel;
        Resources resources = mContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        screenModel = new ScreenModel(screenWidth, screenHeight);
        return screenModel;
    }


    /**
     * 根据宽得到多倍高
     */
    public static void setWidthAndHeightByMultiple(View view, float multiple, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        // Height is the width times the multiple, truncated: width 300 with multiple 0.5 gives
        // 150, and with 0.333 gives 99.
        lp.height = (int) (width * multiple);
        view.setLayoutParams(lp);
    }

    public static void setHeightByMultiple(final View view, float multiple, Context mContext) {
        ScreenModel screenModel = ViewUtils.getScreenWidthAndHeight(mContext);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only the height changes; a 1080-pixel screen width with multiple 0.75 gives 810.
        lp.height = (int) (screenModel.getWidth() * multiple);
        view.setLayoutParams(lp);
    }

    /**
     * 设置宽高一样
     */
    public static void setSameWidthAndHeight(View view) {
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Copies the width value as it is, so a MATCH_PARENT or WRAP_CONTENT width puts that
            // same constant into the height rather than a measured size.
            lp.height = lp.width;
            view.setLayoutParams(lp);
        }
    }
}
