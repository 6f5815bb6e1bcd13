/*
 * Groups three provider interfaces: one supplies SmileUserInfo through a callback, one looks up
 * NetEase UserInfo subtypes by account, singly or in batches, and one starts the ready step toward
 * a target uid.
 */
package com.live.livesmile.helper.provider

import android.support.annotation.Nullable
import com.live.livesmile.bean.java_class.ReadyOfAvchatBean
import com.live.livesmile.bean.java_class.SmileUserInfo
import com.live.livesmile.helper.callback.ResultCallback
import com.netease.nimlib.sdk.uinfo.model.UserInfo

class Contract {
    interface SmileUserInfoProvider {
        fun getUserInfo(callback: ResultCallback<SmileUserInfo>?)
    }

    interface WYUserInfoProvider<T : UserInfo> {
        /**
         * Only the synchronous lookups may return null; the async variants deliver their results
         * through ResultCallback.
         */
        @Nullable
        fun getUserInfo(account: String): T?

        fun getUserInfo(accounts: List<String>): List<T>?

        fun getUserInfoAsync(account: String, callback: ResultCallback<T>)

        fun getUserInfoAsync(accounts: List<String>, callback: ResultCallback<List<T>>)
    }

    interface AVChatReadyProvider {
        fun startReady(targetUid: String, simpleCallback: ResultCallback<ReadyOfAvchatBean>)
    }
}
