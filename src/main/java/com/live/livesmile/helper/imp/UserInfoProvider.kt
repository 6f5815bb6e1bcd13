package com.live.livesmile.helper.imp

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.live.livesmile.helper.loader.ApiCallbacks
import com.live.livesmile.helper.cache.UserInfoCache

class UserInfoProvider : ApiCallbacks.UserInfoProvider {

    override fun getUserInfo(account: String): UserInfo? {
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
