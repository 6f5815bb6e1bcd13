/*
 * Shows the user's own page as a list: a header entry built from the profile response, followed by
 * one item per module from a second request. The flow runs from onViewCreated through
 * initRecyclerView, loadMyPage, setMyPage, loadMyModules and setModules, then markRedPoints, and
 * finally hands the list to the adapter. The profile request runs first, and its handler starts
 * the module request. The fragment reloads whenever it becomes visible, and after an activity
 * result with request code 1 and RESULT_OK. A custom-notification listener is registered when the
 * view is created and removed only in onDestroy.
 */
package com.live.livesmile.ui.fragment.kotlin_class

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.java_class.BasicFragment
import com.live.livesmile.bean.java_class.custom_notif_bean.PushMeRedPointBean
import com.live.livesmile.bean.java_class.me.MyModelBean
import com.live.livesmile.bean.java_class.me.MyPageBean
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.helper.listener.ContactListListener
import com.live.livesmile.local_model.me.MineBaseModel
import com.live.livesmile.ui.adapter.MeAdapter
import com.live.livesmile.utils.RedPointStore
import com.live.livesmile.utils.ToastUtils
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call

class MeFragment: BasicFragment() {

    companion object {

    }

    /**
     * Index 0 always holds the TYPE_TITLE header made from the profile, and every later entry is
     * an ITEM_VIEW module. The list stays null until the first successful profile response.
     */
    private var modules: MutableList<MineBaseModel>? = null

    private var adapter: MeAdapter? = null

    private var meView: View? = null

    /**
     * Each access looks the view up again through view!!, so these getters throw unless called
     * between onViewCreated and onDestroyView.
     */
    private val meRecyclerView get() = view!!.findViewById<RecyclerView>(R.id.meRecyclerView)
    private val leftButton get() = view!!.findViewById<View>(R.id.leftButton)
    private val title get() = view!!.findViewById<TextView>(R.id.title)

    private var redPointBean: PushMeRedPointBean? = null

    /**
     * Reads only the first notification, so an empty list makes list[0] throw.
     */
    private val contactListener = object : ContactListListener<CustomNotification> {
        override fun onChanged(list: MutableList<CustomNotification>) {
            // 仅处理类型为 10000 的自定义通知
            val ret = list[0].content
            if (AppHelper.isCustomType(ret, 10000)) {
                // A module without a viewModel or module_id contributes -111.
                // retainRedPointModules runs only when there is exactly one module and it yields
                // -111.
                val ids = ArrayList<Int>()
                modules?.forEach {
                    ids.add((it.viewModel?.module_id?:-111))
                }
                if (ids.size == 1) {
                    if (ids[0] == -111){
                        RedPointStore.retainRedPointModules(ids)
                    }
                }
            }

            // Runs for every notification batch, including ones that are not type 10000.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is cached and reused across onCreateView calls until onDestroyView
        // clears it.
        if (meView == null) {
            meView = inflater.inflate(R.layout.fragment_me, null)
        }
        return meView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTitleBar()
        initRecyclerView()

        // The listener is added here and removed only in onDestroy.
        observeContacts(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching the adapter from the RecyclerView and from this fragment drops the references
        // to the old view. The adapter itself is kept for reuse.
        meView = null
        meRecyclerView.adapter = null
        adapter?.setFragment(null)
    }

    private fun observeContacts(observer: Boolean) {
        AppHelper.getCustomNotificationData().observe(contactListener, observer)
    }

    //*----------------------------------titleBar----------------------------------------*//

    private fun initTitleBar() {
        leftButton.visibility = View.GONE
        title.text = "我的"
    }

    //*----------------------------------RecyclerView----------------------------------------*//

    private fun initRecyclerView() {
        // Created once per fragment instance, so its data survives view recreation.
        if (adapter == null) {
            adapter = MeAdapter(context)
        }

        meRecyclerView?.adapter = adapter
        meRecyclerView?.addItemDecoration(SpacingItemDecoration(getAttachedContext()))
        adapter?.setFragment(this)

        loadMyPage()
    }

    //*----------------------------------NetPush----------------------------------------*//

    private fun loadMyPage() {
        val params = hashMapOf<String, String>()

        // Only a response with c == 200 counts as success. Other codes are ignored silently, and
        // only a transport error shows a toast.
        OkHttpUtils.post().url(ApiConfig.myPageUrl()).params(params).build().execute(object : Callback<BaseModel<MyPageBean>>() {
            override fun onResponse(response: BaseModel<MyPageBean>?) {
                if (response != null && response.c == 200) {
                    setMyPage(response.p)
                }
            }

            override fun onError(call: Call?, e: Exception?) {
                ToastUtils.showToast("获取个人资料失败，请检查网络")
            }
        })
    }

    private fun setMyPage(bean: MyPageBean) {
        // Replaces the whole list with just the header, so setModules can rely on index 0 being
        // the header.
        modules = ArrayList()

        val mineBaseModel = MineBaseModel(MyModelBean.TYPE_TITLE, null, bean)
        modules?.add(mineBaseModel)

        loadMyModules()
    }

    private fun loadMyModules() {
        val params = hashMapOf<String, String>()

        OkHttpUtils.post().url(ApiConfig.myModuleUrl()).params(params).build().execute(object : Callback<BaseModel<List<MyModelBean>>>() {
            override fun onResponse(response: BaseModel<List<MyModelBean>>?) {
                if (response != null && response.c == 200) {
                    setModules(response.p)
                }
            }

            override fun onError(call: Call?, e: Exception?) {
            }
        })
    }

    private fun markRedPoints() {
        // If the red-point data lists module_id 5, every module whose module_id is 5 gets
        // badgeType 1. All other modules are left unchanged.
        if (modules != null && redPointBean != null && redPointBean?.data != null) {
            modules?.forEach {
                redPointBean?.data?.module_id!!.forEach { ids ->
                    if (it.viewModel?.module_id == ids){
                        it.viewModel?.badgeType = 1
                    }
                }
            }
        }
    }

    private fun setModules(list: List<MyModelBean>) {
        // Keeps the header and drops the old items, so repeated loads do not duplicate entries.
        // For example, [header, A, B] with new list [C] becomes [header, C].
        if (modules != null && modules?.isNotEmpty() == true) {
            // 每次创建之前都把除了myself-view数据之外的数据删除
            modules?.run {
                val model = get(0)
                clear()
                add(model)
            }
        }

        list.forEach {
            modules?.add(MineBaseModel(MyModelBean.ITEM_VIEW, it, null))
        }

        markRedPoints()

        // The adapter receives this same mutable list instance.
        adapter?.setData(modules)
    }

    //*----------------------------------LifeCycle----------------------------------------*//

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Any other request code is ignored, and so is any result that is not RESULT_OK.
            when (requestCode) {
                1 -> loadMyPage()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Every time the fragment becomes visible, the profile and then the modules are fetched
        // again.
        if (userVisibleHint) {
            loadMyPage()


            AppHelper.getUserInfoLoader()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes the listener that was registered in onViewCreated.
        observeContacts(false)
    }

}
