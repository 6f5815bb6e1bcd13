/*
 * Returns the user profile the NIM SDK already holds for an account; when none is held it starts
 * an asynchronous fetch with no callback and returns null, so a later call can succeed.
 */
package com.live.livesmile.helper.imp

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.live.livesmile.helper.loader.ApiCallbacks
import com.live.livesmile.helper.cache.UserInfoCache

class HttpUserInfoProvider : ApiCallbacks.UserInfoProvider<NimUserInfo> {

    override fun getUserInfo(account: String): NimUserInfo? {
        return loadUserInfo(account);
    }

    fun loadUserInfo(account: String): NimUserInfo? {
        val nimUserInfo = UserInfoCache.getInstance().getUserInfo(account)
        if (nimUserInfo == null) {
            UserInfoCache.getInstance().fetchUserInfo(account, null)
        }
        return nimUserInfo
    }

}
