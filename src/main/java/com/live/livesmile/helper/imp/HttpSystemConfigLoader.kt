/*
 * Loads the system configuration with a POST to ApiConfig.getConfigUrl() and hands the result to
 * an optional callback and to SessionManager. A response is accepted only when m is null or empty
 * and p is present; any other response takes the same path as a network error, with null call and
 * exception.
 */
package com.live.livesmile.helper.imp

import com.live.livesmile.api.ApiConfig
import com.live.livesmile.bean.java_class.config.SystemConfigBean
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.helper.data.DataCache
import com.live.livesmile.helper.loader.ApiCallbacks
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call

class HttpSystemConfigLoader : ApiCallbacks.SystemConfigLoader {
    override fun loadSystemConfig(callback: ResultCallback<SystemConfigBean>?) {
        OkHttpUtils.post()
                .url(ApiConfig.getConfigUrl())
                .build()
                .execute(SystemConfigResponseCallback(callback))
    }

    private class SystemConfigResponseCallback(internal var callback: ResultCallback<SystemConfigBean>?) : Callback<BaseModel<SystemConfigBean>>() {

        override fun onResponse(response: BaseModel<SystemConfigBean>?) {
            val config = response?.p
            if (response?.m?.isNotEmpty() == true || config == null) {
                onError(null, null)
                return
            }
            // On success the config is stored first, the callback then gets code 0, and the cache
            // observers see the new value last.
            SessionManager.setSystemConfig(config)
            callback?.onResult(0, config, 0)
            SessionManager.getSystemConfigCache().update(DataCache.of(config))
        }

        override fun onError(call: Call?, e: Exception?) {
            callback?.onResult(-1, null, -1)
            SessionManager.getSystemConfigCache().update(null)
        }
    }
}
