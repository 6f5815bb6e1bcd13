/*
 * Posts the target uid to the chat-ready endpoint and passes the parsed ReadyOfAvchatBean to the
 * caller's ResultCallback. AvchatInfoResponseCallback picks one of three paths: a server message
 * is shown as a toast and onResult is not called, an empty message delivers the payload with
 * status 0, and a transport error delivers null.
 */
package com.live.livesmile.helper.imp

import com.live.livesmile.api.ApiConfig
import com.live.livesmile.bean.java_class.ReadyOfAvchatBean
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.helper.loader.ApiCallbacks
import com.live.livesmile.utils.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call

class HttpAvchatInfoLoader : ApiCallbacks.AvchatInfoLoader {
    override fun loadAvchatInfo(targetUid: String, simpleCallback: ResultCallback<ReadyOfAvchatBean>) {
        OkHttpUtils.post()
                .url(ApiConfig.chatReadyUrl())
                .addParams("target_uid", targetUid)
                .build()
                .execute(AvchatInfoResponseCallback(simpleCallback))
    }

    private class AvchatInfoResponseCallback(internal var callback: ResultCallback<ReadyOfAvchatBean>) : Callback<BaseModel<ReadyOfAvchatBean>>() {
        override fun onResponse(response: BaseModel<ReadyOfAvchatBean>?) {
            // A non-empty message means the request was refused; show it instead of delivering a result
            if (!response?.m.isNullOrEmpty()) {
                // The !! only runs once m has been found non-empty, which can only happen if
                // response is non-null.
                ToastUtils.showToast(response!!.m)
                return
            }
            // A null response also reaches this line, so p may be null here even though the status
            // is 0.
            callback.onResult(0, response?.p, 0)

        }

        override fun onError(call: Call?, e: Exception?) {
            // Errors report the same status 0 as success, so only the null data marks the failure.
            callback.onResult(0, null, 0)
        }
    }
}
