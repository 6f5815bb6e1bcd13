/*
 * Logs the user out with an expiry message whenever the HTTP layer reports status 401; other codes
 * are ignored.
 */
package com.live.livesmile.helper.imp

import com.zhy.http.okhttp.OkHttpUtils

internal object SessionErrorCodeListener : OkHttpUtils.ErrorCodeListener {
    override fun status(errorCode: Int) {
        // token过期
        if (errorCode == 401) {
            SessionManager.logoutWithMessage("登录过期，请重新登录")
        }
    }
}
