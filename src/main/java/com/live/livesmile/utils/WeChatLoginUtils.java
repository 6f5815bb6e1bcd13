package com.live.livesmile.utils;

import android.content.Context;

public class WeChatLoginUtils {

    public static void loginTpWeixin(Context context) {
    }

    public static void loginTpWeixin(Context context, LoginResult loginResult) {
    }

    public static boolean isWXAppInstalled(Context context) {
        return false;
    }

    public interface LoginResult {
        void isResult(boolean result);
    }
}
