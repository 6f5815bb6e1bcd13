/*
 * Posts the target user id to the AV-chat ready endpoint and passes the parsed payload to the
 * caller's ResultCallback. A non-empty message in the response is only shown as a toast, and the
 * callback is not called.
 */
package com.live.livesmile.helper.imp

import com.live.livesmile.bean.java_class.ReadyOfAvchatBean
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.helper.provider.Contract
import com.live.livesmile.url_interface.HttpInterFace
import com.live.livesmile.utils.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call

class AvChatReadyImp : Contract.AVChatReadyProvider {
    override fun startReady(targetUid: String, simpleCallback: ResultCallback<ReadyOfAvchatBean>) {
        OkHttpUtils.post().url(HttpInterFace.getAvChatReady())
            .addParams("target_uid", targetUid)
            .build().execute(object :Callback<BaseModel<ReadyOfAvchatBean>>(){
                override fun onResponse(response: BaseModel<ReadyOfAvchatBean>?) {
                    val msg = response?.m
                    //错误
                    if (msg!=null && msg.isNotEmpty())
                    {
                        // A non-empty m counts as an error, and the caller never gets a result.
                        ToastUtils.show(msg)
                    }else{
                        // Both ints are always 0, so only a null bean signals failure.
                        simpleCallback.onResult(0,response?.p,0)
                    }
                }

                override fun onError(call: Call?, e: Exception?) {
                    // Network errors also give a null bean.
                    simpleCallback.onResult(0,null,0)
                }

            })
    }
}
