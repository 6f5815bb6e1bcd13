/*
 * Groups the contracts the helper layer depends on for loading config, user and call data.
 * HttpUserInfoLoader and HttpAvchatInfoLoader implement two of them by posting to API endpoints
 * and answering through ResultCallback.
 */
package com.live.livesmile.helper.loader

import com.live.livesmile.bean.java_class.ReadyOfAvchatBean
import com.live.livesmile.bean.java_class.SmileUserInfo
import com.live.livesmile.bean.java_class.config.SystemConfigBean
import com.live.livesmile.helper.callback.ResultCallback
import com.netease.nimlib.sdk.uinfo.model.UserInfo

class ApiCallbacks {
    interface SystemConfigLoader {
        fun loadSystemConfig(callback: ResultCallback<SystemConfigBean>?)
    }

    interface UserInfoLoader {
        fun load(callback: ResultCallback<SmileUserInfo>?)
    }

    interface UserInfoProvider<T : UserInfo> {
        /**
         * Unlike the loaders, this returns its result directly instead of through a callback.
         */
        fun getUserInfo(account: String): T?
    }

    interface AvchatInfoLoader {
        /**
         * The callback is non-nullable here, unlike the other loaders.
         */
        fun loadAvchatInfo(targetUid: String, callback: ResultCallback<ReadyOfAvchatBean>)
    }
}
