/*
 * Searches users by keyword: tapping the search icon posts the field's text to ApiConfig.searchUrl
 * and replaces the list with the reply. An empty-result marker shows whenever the new list has no
 * items. The back icon finishes the screen. The delete icon clears the field without touching the
 * list or the marker.
 */
package com.live.livesmile.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.OnlineBean
import com.live.livesmile.databinding.SearchBinding
import com.live.livesmile.ui.adapter.OnlineBaseAdapter
import com.live.livesmile.utils.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call

/** 搜索: the keyword posted to searchUrl, the users found listed; each opens its home. */
class SearchActivity : BasicActivity() {

    private var binding: SearchBinding? = null
    private val adapter = OnlineBaseAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        binding!!.recycle.layoutManager = LinearLayoutManager(this)
        binding!!.recycle.adapter = adapter
        binding!!.ivBack.setOnClickListener { finish() }
        binding!!.ivDelete.setOnClickListener { binding!!.edSearch.setText("") }
        // The keyword is sent as typed, including empty or whitespace-only text.
        binding!!.ivSearch1.setOnClickListener { search(binding!!.edSearch.text.toString()) }
    }

    private fun search(keyword: String) {
        OkHttpUtils.post().url(ApiConfig.searchUrl()).addParams("keyword", keyword).build()
                .execute(object : Callback<BaseModel<OnlineBean>>() {
                    override fun onResponse(response: BaseModel<OnlineBean>?) {
                        // A null reply also takes this branch, since null != 200; the previous
                        // results and marker stay as they were.
                        if (response?.c != 200) {
                            ToastUtils.showToast(response?.m ?: "")
                            return
                        }
                        adapter.setData(response.p)
                        // itemCount is read after setData, so the marker reflects the new reply;
                        // zero users shows ivNoResult, and one or more hides it.
                        binding?.ivNoResult?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                    }

                    override fun onError(call: Call?, e: Exception?) {
                        // Network failures keep the earlier results and show a fixed message.
                        ToastUtils.showToast("请求失败，请检查网络")
                    }
                })
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context makes start do nothing.
            context?.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
