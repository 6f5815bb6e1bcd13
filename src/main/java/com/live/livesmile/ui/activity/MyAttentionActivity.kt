/*
 * Shows the users returned by ApiConfig.getFocusListUrl in a vertical list. A single POST with no
 * parameters runs in onCreate. A 200 reply fills the adapter with user_list, while any other code
 * or a null reply toasts the server message. A network failure toasts a fixed hint to check the
 * connection. Nothing in this screen reloads the list after that first request.
 */
package com.live.livesmile.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.MyAttentionBean
import com.live.livesmile.databinding.ActivityAttentionBinding
import com.live.livesmile.ui.adapter.MyAttentionAdapter
import com.live.livesmile.utils.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call

/** 我的关注: the users the signed-in user follows (focus/getFocusList); each opens its home. */
class MyAttentionActivity : BasicActivity() {

    private val adapter = MyAttentionAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<ActivityAttentionBinding>(layoutInflater, R.layout.activity_attention, null, false)
        setContentViewWithTitle(binding.root, true, "我的关注")
        binding.recycle.layoutManager = LinearLayoutManager(this)
        binding.recycle.adapter = adapter
        OkHttpUtils.post().url(ApiConfig.getFocusListUrl()).build().execute(object : Callback<BaseModel<MyAttentionBean>>() {
            override fun onResponse(response: BaseModel<MyAttentionBean>?) {
                if (response?.c != 200) {
                    ToastUtils.showToast(response?.m ?: "")
                    // Returning here keeps a failed reply from reaching setData, so the list stays
                    // as it was.
                    return
                }
                // Past the check above, response is known to be non-null, so the smart cast allows
                // response.p without a safe call.
                adapter.setData(response.p.user_list)
            }

            override fun onError(call: Call?, e: Exception?) {
                // The toast text is fixed and does not depend on the exception.
                ToastUtils.showToast("请求失败，请检查网络")
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context makes start do nothing.
            context?.startActivity(Intent(context, MyAttentionActivity::class.java))
        }
    }
}
