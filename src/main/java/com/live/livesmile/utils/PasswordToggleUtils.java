/*
 * Switches a password box between masked and plain text, keeps its eye icon in step, and puts the
 * cursor back at the end of the text.
 */
package com.live.livesmile.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * @Description  编辑框工具类
 */
public class PasswordToggleUtils {
    /**
     * 明文密文切换并添加图片切换
     *
     * @param et               EditText输入框
     * @param iv               ImageView ImageView对应的图片
     */
    public static void togglePasswordVisibility(EditText et, ImageView iv, int resId, int resIdShow, boolean isShow) {
        // Nothing changes unless both views are given.
        if (null == et || null == iv) {
            return;
        }
        // When isShow is true, the text is masked and resId is shown; when it is false, the text
        // is revealed and resIdShow is shown.
        if (isShow) {//显示状态
            iv.setImageResource(resId);
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());

        } else {//隐藏状态
            iv.setImageResource(resIdShow);
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        //切换后将EditText光标置于末尾
        et.setSelection(et.getText().toString().length());
    }
}
