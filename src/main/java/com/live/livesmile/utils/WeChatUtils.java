package com.live.livesmile.utils;

import android.content.Context;

public class WeChatUtils {

    public static void loginTpWeixin(Context context) {
    }

    public static void loginWeChat(Context context, AuthCallback loginResult) {
    }

    public static boolean isWeChatInstalled(Context context) {
        return false;
    }

    public interface AuthCallback {
        void onResult(boolean result);
    }
}
