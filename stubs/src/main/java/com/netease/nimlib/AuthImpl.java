// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: its in-process core behind the services (not SDK API).
package com.netease.nimlib;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Sign-in. NetEase's sign-in service is not rebuilt: any account with its token is accepted; an empty account
 * fails with 302 (wrong account or password) and changes no status.
 */
final class AuthImpl implements AuthService, AuthServiceObserver {
    String account;
    private final Observers<Observer<StatusCode>> status = new Observers<>();

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount())) {
            return Future.failure(302);
        }
        account = info.getAccount();
        Future<LoginInfo> future = new Future<>();
        Core.post(() -> {
            future.finish(200, info);
            report(StatusCode.LOGINED);
        });
        return future;
    }

    void autoLogin(String account) {
        this.account = account;
        Core.post(() -> report(StatusCode.LOGINED));
    }

    @Override
    public void logout() {
        if (account != null) {
            account = null;
            Core.post(() -> report(StatusCode.UNLOGIN));
        }
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        status.observe(observer, register);
    }

    private void report(StatusCode code) {
        status.each(observer -> observer.onEvent(code));
    }
}
