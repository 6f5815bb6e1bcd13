/*
 * Handles the server's reply to a do-not-disturb toggle: on success it flips the shared flag, then
 * sets the icon and the user's disturb field and shows a toast, while a request error only shows a
 * failure toast. The flag is an AtomicReference supplied by the caller, so the caller sees the
 * flip.
 */
package com.live.livesmile.ui.adapter

import android.widget.ImageView
import com.live.livesmile.R
import com.live.livesmile.bean.java_class.ResultBean
import com.live.livesmile.bean.java_class.me.MyPageBean
import com.live.livesmile.utils.ToastUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Call

class DisturbToggleCallback internal constructor(private val notDisturbOn: AtomicReference<Boolean?>,
                                                         private val view: ImageView?,
                                                         private val userInfo: MyPageBean.UserInfoBean?)
    : Callback<BaseModel<ResultBean>>() {

    override fun onResponse(response: BaseModel<ResultBean>?) {
        // Only code 200 with a true result counts as success; any other reply changes nothing and
        // shows no message.
        if (response != null && response.c == 200 && response.p.isResult) {
            // A null flag counts as off, so null becomes true and true becomes false.
            notDisturbOn.set(notDisturbOn.get() != true)
            if (notDisturbOn.get() == true) {
                view?.setImageResource(R.mipmap.do_not_disturb_open)
                // The field holds the inverse of the flag: "0" while on, "1" while off.
                userInfo?.disturb = "0"
                ToastUtils.show("已开启免打扰")
            } else {
                view?.setImageResource(R.mipmap.do_not_disturb1)
                userInfo?.disturb = "1"
                ToastUtils.show("已关闭免打扰")
            }
        }
    }

    override fun onError(call: Call?, e: Exception?) {
        ToastUtils.show("更改失败，请检查网络")
    }
}
