/*
 * Wraps an optional login RequestCallback, updating shared SessionManager state on each outcome
 * before forwarding it. On success it sets the logged-in flag, registers push with the account as
 * alias, stores the LoginInfo, forwards, then adds session params and starts observing online
 * status; failures and exceptions clear the flag first.
 */
package com.live.livesmile.helper.imp

import com.jalnonix.utils.view_util.kontlin_class.printLogD
import com.jalnonix.utils.view_util.kontlin_class.printLogE
import com.live.livesmile.helper.NimInitializer
import com.live.livesmile.helper.mipush.MiPushHelper
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo

class LoginRequestCallback(private val callback: RequestCallback<LoginInfo>?) : RequestCallback<LoginInfo> {

    override fun onSuccess(param: LoginInfo?) {
        onLoginSuccess(param)
    }

    fun onLoginSuccess(info: LoginInfo?) {
        printLogD(NimInitializer::class.java, "网易登录成功")
        SessionManager.loggedIn = true
        MiPushHelper.register(SessionManager.context!!)
        // A null info or account throws here, before loginInfo is stored or the caller is
        // notified.
        MiPushHelper.setAlias(info?.account!!)
        SessionManager.loginInfo = info
        if (callback != null) callback.onSuccess(info)
        SessionManager.addSessionParams()
        SessionManager.observeOnlineStatus(true)
    }

    override fun onFailed(code: Int) {
        SessionManager.loggedIn = false
        printLogE(NimInitializer::class.java, "网易登录失败code:" + code)
        if (callback != null) callback.onFailed(code)
    }

    override fun onException(exception: Throwable?) {
        SessionManager.loggedIn = false
        printLogE(NimInitializer::class.java, "网易登录失败:" + exception?.printStackTrace().toString())
        if (callback != null) callback.onException(exception)

    }
}
