package com.live.livesmile.utils;

import android.text.TextUtils;

public class ImageRecyclerUtils {

    /**
     * 将图片地址与尺寸规格拼接，任一为空时返回空串
     *
     * @param imageUrl   图片地址
     * @param sizeSuffix 拼接的规格
     * @return 拼接后的地址
     */
    public static String recyclerImage(String imageUrl, String sizeSuffix) {
        // Plain concatenation with no separator. If either part is null or empty the result is "",
        // not the bare URL.
        if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(sizeSuffix)) {
            imageUrl += sizeSuffix;
            return imageUrl;
        }
        return "";
    }


}
