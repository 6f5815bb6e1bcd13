/*
 * Keeps one process-wide listener on the NetEase IM online status and reacts to each change. On a
 * kick, a password error or an invalid status, it passes the code to statusObserver when one is
 * set, and otherwise shows a message and logs out. When the SDK says it will not log in by itself,
 * it logs in again with the account and token saved in shared preferences. The listener is
 * registered when getInstance first builds the singleton. login also sets the Xiaomi push alias to
 * the account, and logout signs out of IM and empties the HTTP client's root parameters.
 */
package com.live.livesmile.helper.login;

import android.text.TextUtils;
import android.util.Log;

import com.jalnonix.utils.sp_helper.SpHelper;
import com.jalnonix.utils.view_util.EDLog;
import com.live.livesmile.MyApp;
import com.live.livesmile.helper.LogoutHelper;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.utils.ToastUtils;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class LoginHelper  {

    /**
     * Created lazily by getInstance, and building it is what registers the status listener.
     */
    private static LoginHelper instance;

    public static LoginHelper getInstance(){
        if (instance==null)
            instance = new LoginHelper();
        return instance;
    }
    private LoginHelper() {
        registerStatusObserver();
    }

    /**
     * When set, this receives kick and credential-failure codes in place of the default handleKick
     * call.
     */
    private Observer<StatusCode> statusObserver;

    public void registerStatusObserver(){
        // The true argument registers the observer, and each status code reaches the lambda.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(code -> {
            if (code==StatusCode.KICKOUT | code==StatusCode.KICK_BY_OTHER_CLIENT){
                if (statusObserver!=null){
                    statusObserver.onEvent(code);
                }else {
                    handleKick("账号在其他设备登录");
                }
            }else {
                Log.i("tag", "User status changed to: " + code);
                // PWD_ERROR is kept out of this branch, so it goes to the branch below instead of
                // retrying the same saved token; if nothing is saved, login returns without
                // acting.
                if (code.wontAutoLogin() && code!=StatusCode.PWD_ERROR){
                    login(LoginHelper.getSavedLoginInfo(),null);
                }else {
                    if (code==StatusCode.PWD_ERROR|code==StatusCode.INVALID){
                        if (statusObserver!=null){
                            statusObserver.onEvent(code);
                        }else {
                            handleKick("登录已过期，请从新登录。");
                        }
                    }else if (code==StatusCode.LOGINED){

                    }
                }
            }
        },true);
    }
    public void  handleKick(String kickOutMsg){
        ToastUtils.showToast(kickOutMsg);
        EDLog.i(LoginHelper.class,kickOutMsg);
        LogoutHelper.logout(MyApp.getMyApp());
    }
    // the login's result goes to the callback when one is given; with no saved login there is none to make
    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        if (info==null)
            return;
        InvocationFuture<LoginInfo> login = NIMClient.getService(AuthService.class).login(info);
        if (callback!=null)
        login.setCallback(callback);
        // The push alias is set as soon as the request is sent, without waiting for the login
        // result.
        MiPushClient.setAlias(MyApp.getMyApp(),info.getAccount(),null);
    }
    public static void logout(){
        NIMClient.getService(AuthService.class).logout();
        // The list is cleared in place, so later requests built from it no longer carry these root
        // parameters.
        List<OkHttpUtils.RootParamsMode> rootParamsModes = OkHttpUtils.getInstance().getRootParams();
        if (rootParamsModes!=null){
            rootParamsModes.clear();
        }
    }

    public static LoginInfo getSavedLoginInfo() {
        SpHelper spHelper =AppHelper.getSpHelper();
        String account = spHelper.get("user_uid", "");
        String token = spHelper.get("wy_token_password", "");

        // Both user_uid and the token must be non-empty; otherwise this returns null, and login
        // treats null as nothing to do.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            LoginInfo loginInfo = new LoginInfo(account, token);
            return loginInfo;
        }else {
            return null;
        }
    }

}
