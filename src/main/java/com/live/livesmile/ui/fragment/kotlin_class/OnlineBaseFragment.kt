/*
 * Shows one pull-to-refresh, load-more list of online users; which list it shows comes from the
 * "type" argument set by the pager adapter. onViewCreated reads the type, sets up the list and
 * adapter, requests the first page and registers the refresh and load-more handlers. Every request
 * goes through loadList, which picks the endpoint by type and sends a time cursor only when
 * paging. applyResult then replaces the list when there is no cursor and appends to it when there
 * is one.
 */
package com.live.livesmile.ui.fragment.kotlin_class

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.live.livesmile.R
import com.live.livesmile.url_interface.HttpInterFace
import com.live.livesmile.basic_class.java_class.BasicFragment
import com.live.livesmile.bean.java_class.OnlineBean
import com.live.livesmile.local_model.online.OnlineChangeModel
import com.live.livesmile.ui.adapter.OnlineBaseAdapter
import com.live.livesmile.utils.ToastUtils
import com.live.livesmile.view.morerecycleview.PullLoadMoreRecyclerView
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call

/**
 * 在线列表 Fragment
 */

open class OnlineBaseFragment : BasicFragment() {
    private var rootView: View? = null
    private var adapter: OnlineBaseAdapter? = null
    private lateinit var plmrRecycleView: PullLoadMoreRecyclerView
    private var emptyView: ViewStub? = null

    private var listType:Long = 0//0-推荐 2-新人 3-关注
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recommend, null)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val changeModel = arguments?.getParcelable<OnlineChangeModel>("type")
        // A missing argument or missing type falls back to 0, so a pager position with no case in
        // getItem still gets a list.
        listType = changeModel?.type?:0
        plmrRecycleView = view.findViewById(R.id.plmrRecycleView)

        plmrRecycleView.recyclerView.layoutManager = LinearLayoutManager(myContext)

        emptyView = rootView?.findViewById(R.id.vsEmpty)

        initAdapter()

        //分页加载
        setupLoadMore()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.setFragment(null)
        rootView = null
        emptyView = null
        plmrRecycleView.recyclerView.adapter = null
    }

    /**
     * initialize the list adapter
     */
    private fun initAdapter() {
        // The type is set only when the adapter is first made; a rebuilt view reuses the adapter
        // with the type it already has.
        if (adapter == null) {
            adapter = OnlineBaseAdapter(myContext)
            adapter?.setType(listType)
        }
        plmrRecycleView.recyclerView.adapter = adapter
        // Gives the adapter a reference to this fragment; onDestroyView clears it with null.
        adapter?.setFragment(this)

        // Every call, including each time the view is rebuilt, reloads the first page without a
        // cursor.
        loadList(null)
    }

    private fun loadList(time: String?) {
        val params = HashMap<String, String>()
        // A null or empty time means a first-page request with no cursor. Otherwise the cursor is
        // sent as call_time for the recommend list and as login_time for all other lists.
        if (!TextUtils.isEmpty(time)) {
            if(listType == OnlineChangeModel.TYPE_RECOMMEND)
                params.put("call_time", time!!)
            else
                params.put("login_time", time!!)
        }
        OkHttpUtils.post()
                .url(getListUrl(listType))
                .params(params)
                .build()
                .execute(object : Callback<BaseModel<OnlineBean>>() {
                    override fun onResponse(response: BaseModel<OnlineBean>?) {
                        // The pull indicator is completed on both success and error so it stops
                        // spinning; a response whose code is not 200 changes nothing else.
                        plmrRecycleView?.setPullLoadMoreCompleted()
                        if (response != null && response.c == 200)
                            this@OnlineBaseFragment.applyResult(response.p, time)
                    }

                    override fun onError(call: Call?, e: Exception?) {
                        plmrRecycleView?.setPullLoadMoreCompleted()
                    }
                })
    }

    private fun applyResult(bean: OnlineBean?, time: String?) {
        // A request without a cursor replaces the adapter data. On the attention list it also
        // shows the empty view when user_list is null or empty, and hides it otherwise.
        if (TextUtils.isEmpty(time)) {
            if (listType == OnlineChangeModel.TYPE_ATTENTION) {//关注主播
                //显示 列表为空界面
                if (bean?.user_list != null && bean.user_list.size > 0) {
                    emptyView?.visibility = View.GONE
                } else {
                    emptyView?.visibility = View.VISIBLE
                }
            }
            adapter?.setData(bean)
        } else {
            // A paged request that returns no users leaves the data unchanged and shows a toast
            // saying there is no more.
            if (bean?.user_list!=null && bean.user_list.size > 0) {
                adapter?.addData(bean)
            } else {
                ToastUtils.showToast("没有更多了")
            }
        }
    }

    private fun setupLoadMore() {
        plmrRecycleView.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                loadList(null)
            }

            override fun onLoadMore() {
                // The adapter's last id is the cursor for the next page; if it is null or empty,
                // loadList treats the call as a refresh and replaces the list instead of
                // appending.
                val lastTime = adapter?.getLastId()
                loadList(lastTime)
            }

        })
    }

    private fun getListUrl(type:Long):String{
        return when(type){
            // TYPE_ACTIVE and any unknown type use the same anchor list endpoint.
            OnlineChangeModel.TYPE_RECOMMEND -> HttpInterFace.getAnchorCallList()
            OnlineChangeModel.TYPE_ACTIVE -> HttpInterFace.getAnchorList()
            OnlineChangeModel.TYPE_ATTENTION -> HttpInterFace.getMyFocusOnline()
            else -> HttpInterFace.getAnchorList()
        }
    }

}
