/*
 * Lists users matching a province and city, fetched by POST from ApiConfig.filterUrl into a
 * pull-to-refresh list. A refresh, or closing the filter panel, calls filter with no login_time
 * and replaces the list. Loading more passes the adapter's last id as login_time and appends.
 * Province and city start empty, so the first request in onCreate sends both as empty strings.
 * Picking a place only stores and shows it; the request runs when the panel's other area is
 * tapped.
 */
package com.live.livesmile.ui.activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.OnlineBean
import com.live.livesmile.databinding.PopFilterRecycleBinding
import com.live.livesmile.ui.adapter.OnlineBaseAdapter
import com.live.livesmile.utils.PositionPop
import com.live.livesmile.utils.ToastUtils
import com.live.livesmile.view.morerecycleview.PullLoadMoreRecyclerView
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call

/** 筛选: the anchors of the place picked with the city picker, posted to filterUrl and listed in pages; each opens its home. */
class FilterActivity : BasicActivity() {

    /**
     * Nullable so the asynchronous callbacks can use safe calls; it is set once in onCreate.
     */
    private var binding: PopFilterRecycleBinding? = null
    private val adapter = OnlineBaseAdapter(this)
    private var province = ""
    private var city = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_filter, null, false)
        setContentViewWithTitle(binding!!.root, true, "筛选")
        adapter.setType(2) // pages by login_time
        binding!!.recycleFilter.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recycleFilter.recyclerView.adapter = adapter
        binding!!.recycleFilter.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() = filter(null)

            // The adapter's last id goes out as login_time, so the reply is treated as the next
            // page and appended.
            override fun onLoadMore() = filter(adapter.getLastId())
        })
        binding!!.popFilter.rlCity.setOnClickListener {
            // The lambda's parameters shadow the fields, which is why the assignments below go
            // through this.
            PositionPop.show(this) { province, city ->
                this.province = province
                this.city = city
                binding?.popFilter?.tvCity?.text = province + city
            }
        }
        binding!!.popFilter.viewOther.setOnClickListener {
            // Hides the filter panel, then requests the first page again with the chosen province
            // and city.
            binding?.popFilter?.root?.visibility = View.GONE
            filter(null)
        }
        filter(null)
    }

    private fun filter(loginTime: String?) {
        val params = hashMapOf("province" to province, "city" to city)
        // Only paged loads carry login_time; a null value means a fresh first page.
        if (loginTime != null) params["login_time"] = loginTime
        OkHttpUtils.post().url(ApiConfig.filterUrl()).params(params).build()
                .execute(object : Callback<BaseModel<OnlineBean>>() {
                    override fun onResponse(response: BaseModel<OnlineBean>?) {
                        // The list's loading indicator is stopped on every outcome: success,
                        // server error or network failure.
                        binding?.recycleFilter?.setPullLoadMoreCompleted()
                        // A null reply also lands here, since null != 200; the server message, or
                        // an empty string, is toasted and the list is left as it was.
                        if (response?.c != 200) {
                            ToastUtils.showToast(response?.m ?: "")
                        } else if (loginTime == null) {
                            adapter.setData(response.p)
                        } else {
                            adapter.addData(response.p)
                        }
                    }

                    // A network failure only stops the indicator; the list keeps its earlier
                    // contents and no toast is shown.
                    override fun onError(call: Call?, e: Exception?) {
                        binding?.recycleFilter?.setPullLoadMoreCompleted()
                    }
                })
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?, requestCode: Int) {
            // Opened with startActivityForResult under the caller's request code; a null activity
            // does nothing.
            activity?.startActivityForResult(Intent(activity, FilterActivity::class.java), requestCode)
        }
    }
}
