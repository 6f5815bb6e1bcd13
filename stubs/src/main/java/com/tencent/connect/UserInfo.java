// Stand-in for the Tencent QQ SDK (com.tencent.tauth, com.tencent.connect), not served: only the members this app calls.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ's get_user_info for the signed-in account: nickname and avatar URL from the system properties
 * livesmile.qq.nickname and livesmile.qq.avatar; gender, province and city are left empty. A token that is not the
 * account's valid access token gets onError, as QQ answers an unchecked token.
 */
public class UserInfo {
    public static final String NICKNAME_SETTING = "livesmile.qq.nickname";
    public static final String AVATAR_SETTING = "livesmile.qq.avatar";
    private static final String DEFAULT_NICKNAME = "QQ用户";
    /** QQ answers a picture even for an account that set none: here the small image shipped with the stand-ins. */
    private static final String DEFAULT_AVATAR =
            String.valueOf(UserInfo.class.getClassLoader().getResource("livesmile/gallery.png"));

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!token.isSessionValid() || !token.getAccessToken().equals(Tencent.accountToken())) {
                    listener.onError(new UiError(100016, "access token check failed", null));
                    return;
                }
                try {
                    JSONObject answer = new JSONObject();
                    answer.put("ret", 0);
                    answer.put("nickname", System.getProperty(NICKNAME_SETTING, DEFAULT_NICKNAME));
                    answer.put("gender", "");
                    answer.put("province", "");
                    answer.put("city", "");
                    answer.put("figureurl_qq_2", System.getProperty(AVATAR_SETTING, DEFAULT_AVATAR));
                    listener.onComplete(answer);
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }
}
