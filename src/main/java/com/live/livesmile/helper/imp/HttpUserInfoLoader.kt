/*
 * Requests the current user's profile and, on success, puts it into the session, the optional
 * callback and the app-wide user info cache, in that order. A non-empty server message or a
 * transport error reports null with status -1 and updates neither store.
 */
package com.live.livesmile.helper.imp

import com.live.livesmile.api.ApiConfig
import com.live.livesmile.bean.java_class.SmileUserInfo
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.helper.data.DataCache
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.helper.loader.ApiCallbacks
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call

class HttpUserInfoLoader : ApiCallbacks.UserInfoLoader {
    override fun load(callback: ResultCallback<SmileUserInfo>?) {
        // The map stays empty, so the request carries no form fields of its own.
        val params = HashMap<String, String>()
        OkHttpUtils.post()
                .url(ApiConfig.getUserInfoUrl())
                .params(params)
                .build()
                .execute(UserInfoResponseCallback(callback))
    }

    private class UserInfoResponseCallback(internal var callback: ResultCallback<SmileUserInfo>?) : Callback<BaseModel<SmileUserInfo>>() {

        override fun onResponse(response: BaseModel<SmileUserInfo>?) {
            // Any server message counts as a refusal, and -1 marks it as a failure, unlike the 0
            // used on success.
            if (response?.m?.isNotEmpty() == true) {
                callback?.onResult(0, null, -1)
                return
            }
            SessionManager.setSmileUserInfo(response?.p)
            callback?.onResult(0, response?.p, 0)
            // When response is null, p is null, and that null is still wrapped by DataCache.of and
            // pushed into the cache.
            AppHelper.getUserInfoCache().update(DataCache.of(response?.p))
        }

        override fun onError(call: Call?, e: Exception?) {
            // Uses the same -1 as a server refusal, so callers cannot tell the two failures apart.
            callback?.onResult(0, null, -1)
        }

    }

}
