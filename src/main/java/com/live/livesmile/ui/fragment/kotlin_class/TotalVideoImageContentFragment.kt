/*
 * Shows a two-column list of posts, fetched page by page for one page model whose pagerType
 * chooses the request URL, the paging parameter and the empty-state image. onCreateView reads the
 * model stored by newInstance. onViewCreated sets up the grid and the pull/load callbacks,
 * resolves the URL and fires the first request. Every request posts a page size plus an optional
 * cursor. A successful reply reaches updateList, which creates the adapter on first data and
 * otherwise replaces or appends. onActivityResult with request code 1 patches like state and may
 * reload, and onLazyInit reloads as well.
 */
package com.live.livesmile.ui.fragment.kotlin_class

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.live.livesmile.R
import com.live.livesmile.url_interface.HttpInterFace
import com.live.livesmile.basic_class.java_class.BasicFragment
import com.live.livesmile.bean.java_class.AllDynamicBean
import com.live.livesmile.databinding.TotalVideoImageGalleryLayoutBinding
import com.live.livesmile.local_model.BackLikeModel
import com.live.livesmile.local_model.FragmentPagerModel
import com.live.livesmile.ui.adapter.DynamicAdapter
import com.live.livesmile.utils.ToastUtils
import com.live.livesmile.view.morerecycleview.PullLoadMoreRecyclerView
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call

class TotalVideoImageContentFragment : BasicFragment() {

    private var contentView: View? = null
    /**
     * Null once the view is destroyed. Network callbacks check it before touching any view.
     */
    private var binding: TotalVideoImageGalleryLayoutBinding? = null
    // 模块数据
    private var pageModel: FragmentPagerModel? = null
    // 请求地址
    private var requestUrl: String? = null
    // 适配器
    private var adapter: DynamicAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.total_video_image_gallery_layout, null)
        }
        // Rebinds on every call, so binding always refers to the view currently returned.
        binding = DataBindingUtil.bind<TotalVideoImageGalleryLayoutBinding>(contentView!!)
        // Key matches the one written by newInstance. A missing argument yields null, which makes
        // resolveRequestUrl return an empty URL.
        pageModel = arguments?.get("DATA") as FragmentPagerModel?
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
        // The adapter object is kept, but it is unhooked from this fragment and from the old
        // RecyclerView.
        adapter?.setFragment(null)
        binding?.rootRecycler?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = getAttachedContext<Context>()
        val manager = GridLayoutManager(context, 2)
        binding?.rootRecycler?.recyclerView?.layoutManager = manager
        // 添加分割线
        binding?.rootRecycler?.recyclerView?.addItemDecoration(DrawableDivider(context))
        // Type 4 turns off pull-to-refresh only. Load-more still calls requestData with a cursor.
        if (pageModel?.pagerType == 4) {
            // 我的发布，不显示刷新
            binding?.rootRecycler?.setPullRefreshEnable(false)
        }
        binding?.rootRecycler?.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                requestData(null)
            }

            override fun onLoadMore() {
                // Null before any adapter exists, so load-more then behaves like a first load and
                // replaces the list.
                val cursor = adapter?.pageCursor
                requestData(cursor)
            }
        })

        // Must run after pageModel has been read in onCreateView, because the URL depends on its
        // pagerType.
        requestUrl = resolveRequestUrl()
        requestData(null)
    }

    /**
     * 加载数据
     */
    private fun requestData(cursor: String?) {
        val params = hashMapOf<String, String>()
        params["count"] = "20"
        // For type 1 only count is sent. The cursor then only decides whether updateList replaces
        // or appends the results.
        if (pageModel?.pagerType != 1) {
            // 非首页，分页数据
            if (!TextUtils.isEmpty(cursor)) {
                // The cursor goes under a parameter name that depends on type. Types 3 and 4 use
                // start, type 5 uses like_id, and any other type, such as 2, uses release_time.
                if (pageModel?.pagerType == 3 || pageModel?.pagerType == 4) {// 关注前缀
                    params["start"] = cursor!!
                } else if (pageModel?.pagerType == 5) {// 喜欢列表
                    params["like_id"] = cursor!!
                } else {
                    // releaseTime 分页
                    params["release_time"] = cursor!!
                }
            }
            if (pageModel?.pagerType == 4) {
                // Type 4 requires the model's uid, and `!!` throws if it is null.
                params["target_uid"] = pageModel?.uid!!
            }
        }
        OkHttpUtils.post().url(requestUrl).params(params).build()
                .execute(object : Callback<BaseModel<AllDynamicBean>>() {
                    override fun onResponse(allDynamicBeanBaseModel: BaseModel<AllDynamicBean>?) {
                        handleResponse(allDynamicBeanBaseModel)
                    }

                    fun handleResponse(allDynamicBeanBaseModel: BaseModel<AllDynamicBean>?) {
                        // The reply can arrive after onDestroyView, when binding is null and no
                        // view may be touched.
                        if (binding == null) {
                            return
                        }
                        // Ends the refresh or load-more indicator before the body is checked, so
                        // it stops even for a null reply.
                        binding?.rootRecycler?.setPullLoadMoreCompleted()
                        if (allDynamicBeanBaseModel == null) {
                            return
                        }
                        // Only code 200 changes the list. Other codes leave the data as it was.
                        if (allDynamicBeanBaseModel.c == 200) {
                            // An empty cursor marks a refresh or first load, passed on as needMove
                            // true so the list is replaced.
                            if (TextUtils.isEmpty(cursor)) {
                                // 第一次加载
                                updateList(true, bean = allDynamicBeanBaseModel.p)
                            } else {
                                updateList(false, bean = allDynamicBeanBaseModel.p)
                            }
                        }
                    }

                    override fun onError(call: Call?, exception: Exception?) {
                        if (binding == null) {
                            return
                        }
                        binding?.rootRecycler?.setPullLoadMoreCompleted()
                    }

                })
    }

    /**
     * 更新列表
     */
    private fun updateList(needMove: Boolean, bean: AllDynamicBean) {
        // Re-read from the RecyclerView, so after the view is recreated this is null and a fresh
        // adapter is bound to the new list.
        adapter = binding?.rootRecycler?.recyclerView?.adapter as DynamicAdapter?
        if (adapter == null) {
            // Requires a non-null model with a pager type, or `!!` throws.
            adapter = DynamicAdapter(getAttachedContext(), pageModel?.pagerType!!)
            updateEmptyView(bean)
            adapter?.appendData(bean)
            binding?.rootRecycler?.recyclerView?.adapter = adapter
            adapter?.setFragment(this)
        } else {
            if (needMove) {
                updateEmptyView(bean)
                adapter?.setData(bean)
            } else {
                // An empty page on load-more leaves the data unchanged and only shows a toast.
                if (bean.moment_list != null && bean.moment_list.size > 0) {
                    adapter?.appendData(bean)
                } else {
                    ToastUtils.showToast("没有更多了")
                }
            }
            // Runs after either a replace or an append, because the adapter is not rebuilt in this
            // branch.
            adapter?.notifyDataSetChanged()
        }
    }

    private fun updateEmptyView(bean : AllDynamicBean?) {
        // Only types 3, 4 and 5 have an empty state. For types 1 and 2 the placeholder is never
        // changed.
        if (pageModel?.pagerType == 3 || pageModel?.pagerType == 4 || pageModel?.pagerType == 5) {
            if (pageModel?.pagerType == 5) {
                binding?.stubNoneBinding?.ivEmpty?.setImageResource(R.mipmap.empty_like)
            } else if (pageModel?.pagerType == 3) {
                binding?.stubNoneBinding?.ivEmpty?.setImageResource(R.mipmap.empty_follow_release)
            } else {
                binding?.stubNoneBinding?.ivEmpty?.setImageResource(R.mipmap.empty_release)
            }
            // The placeholder shows when moment_list is null or empty, and hides otherwise.
            if (bean?.moment_list != null && bean.moment_list.size > 0) {
                binding?.stubNoneBinding?.rootLayout?.visibility = View.GONE
            } else {
                binding?.stubNoneBinding?.rootLayout?.visibility = View.VISIBLE
            }
        }
    }
    /**
     * 根据模块类型返回请求地址
     */
    private fun resolveRequestUrl(): String {
        if (pageModel == null) {
            return ""
        }
        when (pageModel?.pagerType) {
            1// 热门
            -> return HttpInterFace.getRecommend()
            3// 关注
            -> return HttpInterFace.getCircleList()
            4// 发布
            -> return HttpInterFace.getMyMoment()
            5// 喜欢
            -> return HttpInterFace.getMyLike()
            else -> return HttpInterFace.getAllDynamic()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1
                -> {
                    // 是否是点赞等操作
                    val model = data?.getParcelableExtra<BackLikeModel>("bank_intent_detail")
                    // Updates like state in place without a network reload.
                    if (model != null) {
                        adapter?.updateLikeState(model)
                    }
                    // A null intent yields null here, which counts as no refresh.
                    val needRefresh = data?.getBooleanExtra("dynamic_need_refresh", false)
                    if (needRefresh == true) {
                        // A null cursor reloads from the first page and replaces the whole list.
                        requestData(cursor = null)
                    }
                }
            }
        }
    }

    override fun onLazyInit() {
        super.onLazyInit()
        requestData(null)
    }

    companion object {

        @JvmStatic
        fun newInstance(model: FragmentPagerModel?): TotalVideoImageContentFragment {
            val fragment = TotalVideoImageContentFragment()
            val bundle = Bundle()
            bundle.putParcelable("DATA", model)
            fragment.setArguments(bundle)
            return fragment
        }
    }

}
