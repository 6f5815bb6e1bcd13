/*
 * Offers a WeChat login whose result goes to an AuthCallback; loginWeChat shows a toast when
 * isWeChatInstalled returns false, then passes false to the callback on every path.
 */
package com.live.livesmile.utils;

import android.content.Context;

public class WeChatUtils {

    public static void loginTpWeixin(Context context) {
    }

    public static void loginWeChat(Context context, AuthCallback loginResult) {
        if (!isWeChatInstalled(context)) {
            ToastUtils.showToast("微信未安装");
        }
        loginResult.onResult(false);
    }

    public static boolean isWeChatInstalled(Context context) {
        return false;
    }

    public interface AuthCallback {
        void onResult(boolean result);
    }
}
