package com.live.livesmile.utils;

import android.text.TextUtils;

public class ImageRecyclerUtils {

    /**
     * 将图片地址与尺寸规格拼接，任一为空时返回空串
     *
     * @param coturnUrl   图片地址
     * @param urlSPlicing 拼接的规格
     * @return 拼接后的地址
     */
    public static String recyclerImage(String coturnUrl, String urlSPlicing) {
        if (!TextUtils.isEmpty(coturnUrl) && !TextUtils.isEmpty(urlSPlicing)) {
            coturnUrl += urlSPlicing;
            return coturnUrl;
        }
        return "";
    }


}
