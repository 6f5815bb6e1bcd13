/*
 * Fetches the current user's profile with an HTTP POST and reports it through a ResultCallback. On
 * success the profile is stored through SmileUtilsImp, then passed to the callback, then broadcast
 * to observers of the SmileUtils user-info observable, in that order.
 */
package com.live.livesmile.helper.imp

import com.live.livesmile.bean.java_class.SmileUserInfo
import com.live.livesmile.helper.SmileUtils
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.helper.observable.TemplateObservable
import com.live.livesmile.helper.provider.Contract
import com.live.livesmile.url_interface.HttpInterFace
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call

class SmileInfoProviderImp : Contract.SmileUserInfoProvider {
    /**
     * 获取个人信息的接口
     */
    override fun getUserInfo(callback: ResultCallback<SmileUserInfo>?) {
        val params =HashMap<String,String>()
        OkHttpUtils.post().url(HttpInterFace.getUserInfo())
            .params(params)
            .build()
            .execute(object :Callback<BaseModel<SmileUserInfo>>(){
                override fun onResponse(response: BaseModel<SmileUserInfo>?) {
                    // A non-empty m marks a failure: the callback gets null data with status -1,
                    // and nothing is stored or broadcast.
                    val msg = response?.m
                    //错误
                    if (msg!=null && msg.isNotEmpty())
                    {
                        callback?.onResult(0, null, -1)
                        return
                    }
                    // A null response passes its null profile on here with status 0.
                    SmileUtilsImp.setSmileUserInfo(response?.p)
                    callback?.onResult(0,response?.p,0)
                    SmileUtils.getSmileUserInfoObservable().notifyChanged(
                        TemplateObservable.createNotifMessage(response?.p)
                    )
                }

                // Request failures report the same -1 status as a server message.
                override fun onError(call: Call?, e: Exception?) {
                    callback?.onResult(0,null,-1)
                }

            })
    }
}
