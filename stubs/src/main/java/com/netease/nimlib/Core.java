// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: its in-process core behind the services (not SDK API).
package com.netease.nimlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;

/** One instance per service; init starts them afresh. Callbacks and events reach the app on the main thread. */
public final class Core {
    private static AuthImpl auth;
    private static MsgImpl msg;
    private static AVChatImpl avChat;
    private static UserImpl user;
    private static SDKOptions options;

    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        options = sdkOptions;
        auth = new AuthImpl();
        msg = new MsgImpl();
        avChat = new AVChatImpl();
        user = new UserImpl();
        if (info != null && !TextUtils.isEmpty(info.getAccount())) {
            auth.autoLogin(info.getAccount());
        }
    }

    public static Object service(Class<?> clazz) {
        if (clazz == AuthService.class || clazz == AuthServiceObserver.class) {
            return auth();
        }
        if (clazz == MsgService.class || clazz == MsgServiceObserve.class) {
            return msg();
        }
        if (clazz == UserService.class || clazz == UserServiceObserve.class) {
            return user();
        }
        throw new IllegalArgumentException("no such service here: " + clazz.getName());
    }

    /** How far the IM server's clock is ahead of the wall clock: the time the phone was left alone (server.ImServer). */
    public static long ahead;

    /** The IM server's clock, which stamps the messages. */
    static long now() {
        return System.currentTimeMillis() + ahead;
    }

    static AuthImpl auth() {
        if (auth == null) {
            auth = new AuthImpl();
        }
        return auth;
    }

    public static MsgImpl msg() {
        if (msg == null) {
            msg = new MsgImpl();
        }
        return msg;
    }

    public static AVChatImpl avChat() {
        if (avChat == null) {
            avChat = new AVChatImpl();
        }
        return avChat;
    }

    public static UserImpl user() {
        if (user == null) {
            user = new UserImpl();
        }
        return user;
    }

    /** The signed-in account, or null. */
    static String account() {
        return auth().account;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
