// Stand-in for the Tencent QQ SDK (com.tencent.tauth, com.tencent.connect), not served: only the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * QQ sign-in. No QQ service is rebuilt: login() signs in as the one QQ account of this device, named by the system
 * properties livesmile.qq.openid and livesmile.qq.token (an empty openid = no QQ account: the listener gets
 * onError). The answer comes on the main thread, as QQ's screen would return it, with the keys of QQ's login
 * answer: ret, openid, access_token, expires_in, pfkey (pfkey derived from the openid and app id).
 */
public class Tencent {
    public static final String OPENID_SETTING = "livesmile.qq.openid";
    public static final String TOKEN_SETTING = "livesmile.qq.token";
    static final String DEFAULT_OPENID = "qq-local-openid";
    static final String DEFAULT_TOKEN = "qq-local-token";
    private static final String EXPIRES_IN = "7776000";

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The token the signed-in account's calls (UserInfo) are made with; also what getUserInfo checks. */
    public static String accountToken() {
        return System.getProperty(TOKEN_SETTING, DEFAULT_TOKEN);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String openId = System.getProperty(OPENID_SETTING, DEFAULT_OPENID);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openId.isEmpty()) {
                    listener.onError(new UiError(-1, "no QQ account on this device", null));
                    return;
                }
                try {
                    JSONObject answer = new JSONObject();
                    answer.put("ret", 0);
                    answer.put("openid", openId);
                    answer.put("access_token", accountToken());
                    answer.put("expires_in", EXPIRES_IN);
                    answer.put("pfkey", sha1(token.getAppId() + ":" + openId));
                    listener.onComplete(answer);
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
        return 0;
    }

    /** login() answers its listener itself: there is no QQ screen whose result would come back here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
