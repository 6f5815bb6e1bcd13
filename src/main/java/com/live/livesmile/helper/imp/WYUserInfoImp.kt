/*
 * Serves NIM user records through the provider contract by reading NimUserInfoCache, asking the
 * cache to fetch from the server on a miss. Synchronous lookups return only what is cached at call
 * time, while the async variants pass the remote result and its status code to a ResultCallback.
 */
package com.live.livesmile.helper.imp

import android.support.annotation.Nullable
import com.live.livesmile.helper.cache.NimUserInfoCache
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.helper.provider.Contract
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class WYUserInfoImp: Contract.WYUserInfoProvider<NimUserInfo> {
    @Nullable
    override fun getUserInfo(account: String): NimUserInfo? {
        val userInfo = NimUserInfoCache.getInstance().getUserInfo(account)
        // On a miss this starts a remote fetch with no callback and still returns null, so a later
        // call may find the record.
        if (userInfo == null) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null)
        }
        return userInfo
    }

    override fun getUserInfo(accounts: List<String>): List<NimUserInfo>? {
        // Uncached accounts are skipped, so the list may be shorter than the input, and empty
        // input gives an empty list, never null.
        val list = ArrayList<NimUserInfo>()
        accounts.forEach {
            val info = getUserInfo(it)
            if (info != null) {
                list.add(info)
            }
        }
        return list
    }

    override fun getUserInfoAsync(account: String, callback: ResultCallback<NimUserInfo>) {
        NimUserInfoCache.getInstance()
            .getUserInfoFromRemote(account, object : RequestCallbackWrapper<NimUserInfo>() {
                override fun onResult(code: Int, result: NimUserInfo?, exception: Throwable?) {
                    // The SDK status code goes in the third argument, the first is always 0, and
                    // the exception is dropped.
                    callback.onResult(0, result, code)
                }
            })
    }

    override fun getUserInfoAsync(accounts: List<String>, callback: ResultCallback<List<NimUserInfo>>) {
        NimUserInfoCache.getInstance()
            .getUserInfoFromRemote(accounts, object : RequestCallbackWrapper<List<NimUserInfo>>() {
                override fun onResult(code: Int, result: List<NimUserInfo>?, exception: Throwable?) {
                    callback.onResult(0, result, code)
                }
            })
    }
}
