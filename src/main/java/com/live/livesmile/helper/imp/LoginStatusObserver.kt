/*
 * Reacts to login status changes from the messaging SDK by updating SessionManager, then publishes
 * the latest code to its status-code cache. Codes that still allow auto-login are handled one by
 * one: kick-out and password errors log out with a message, LOGINED marks the session observed and
 * logged in, and the rest are only logged. Codes that rule out auto-login always end the session,
 * with a distinct message for kick-out.
 */
package com.live.livesmile.helper.imp

import com.jalnonix.utils.view_util.kontlin_class.printLogD
import com.jalnonix.utils.view_util.kontlin_class.printLogE
import com.jalnonix.utils.view_util.kontlin_class.printLogI
import com.live.livesmile.helper.data.DataCache
import com.live.livesmile.helper.mipush.MiPushHelper
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode

internal object LoginStatusObserver : Observer<StatusCode> {

    override fun onEvent(statusCode: StatusCode?) {
        // A null status throws here, because handleStatus takes a non-null code.
        handleStatus(statusCode!!)
    }

    fun handleStatus(code: StatusCode) {
        if (!code.wontAutoLogin()) {
            when (code) {
                StatusCode.KICKOUT -> {
                    SessionManager.logoutWithMessage("您的账号已在其他设备登陆，如非本人操作请及时更改密码")
                    printLogE("-----网易账号被踢掉", code.name + "--code：" + code)
                    SessionManager.loggedIn = false
                }
                StatusCode.PWD_ERROR -> {
                    SessionManager.logoutWithMessage("登录过期，请从新登录")
                    printLogE("-----网易密码错误--", code.name + "--code：" + code)
                    SessionManager.loggedIn = false
                }
                StatusCode.UNLOGIN -> {
                    // no action while logged out
                }
                StatusCode.LOGINED -> {
                    SessionManager.customObserving = true
                    SessionManager.addSessionParams()
                    // Push is registered only when LoginInfo was stored, for example by a
                    // successful login callback; the boolean cache records whether it was present.
                    if (SessionManager.loginInfo != null) {
                        MiPushHelper.register(SessionManager.context!!)
                        MiPushHelper.setAlias(SessionManager.loginInfo!!.account)
                        SessionManager.getBooleanCache().update(DataCache.of(true))
                    } else {
                        SessionManager.getBooleanCache().update(DataCache.of(false))
                    }
                    printLogI("-----网易 登录成功", code.name + "--code：" + code)
                    SessionManager.loggedIn = true
                }
                else -> {
                    printLogD("-----网易正在登录---登录事件name：", code.name + "--code：" + code)
                }
            }
        } else {
            when (code) {
                StatusCode.KICKOUT -> {
                    SessionManager.logoutWithMessage("您的账号已在其他设备登陆，如非本人操作请及时更改密码")
                    printLogE("-----网易账号被踢掉", code.name + "--code：" + code)
                    SessionManager.loggedIn = false
                }
                else -> {
                    SessionManager.logoutWithMessage("自动登录失败，请从新登录")
                    printLogD("-----网易正在登录---登录事件name：", code.name + "--code：" + code)
                    SessionManager.loggedIn = false
                }
            }
        }
        // Every code, UNLOGIN included, is published as a one-element list after the branches
        // above have run.
        val codes = ArrayList<StatusCode>()
        codes.add(code)
        SessionManager.getStatusCodeCache().update(codes)
    }
}
