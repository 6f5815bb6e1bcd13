/*
 * Backs a grid-style "mine" page in a RecyclerView: position 0 is a header showing the user's
 * profile, and every later position is a tappable module tile. setData replaces the backing list
 * and refreshes it. getItemViewType chooses the row kind from the position alone,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and attaches
 * click handlers. Clicks open activities, web pages or toasts through jumpPage, becomePodcast and
 * openBeautySettings. The do-not-disturb icon posts a toggle through configDisturb.
 */
package com.live.livesmile.ui.adapter

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.live.livesmile.R
import com.live.livesmile.basic_class.java_class.BasicFragment
import com.live.livesmile.bean.java_class.SmileUserInfo
import com.live.livesmile.bean.java_class.me.MyModelBean
import com.live.livesmile.bean.java_class.me.MyPageBean
import com.live.livesmile.databinding.HeaderMineBinding
import com.live.livesmile.databinding.ItemMineBinding
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.local_model.me.MineBaseModel
import com.live.livesmile.ui.activity.LiveVideoPreviewActivity
import com.live.livesmile.ui.activity.MyAttentionActivity
import com.live.livesmile.ui.activity.MyCollectActivity
import com.live.livesmile.ui.activity.SettingActivity
import com.live.livesmile.ui.activity.UserHomeActivity
import com.live.livesmile.ui.activity.WebViewActivity
import com.live.livesmile.ui.activity.login.LoginCompleteActivity
import com.live.livesmile.ui.activity.podcast.BecomePodcastActivity
import com.live.livesmile.url_interface.HttpInterFace
import com.live.livesmile.utils.ExceptionUtils
import com.live.livesmile.utils.NavigationUtils
import com.live.livesmile.utils.NumUtils
import com.live.livesmile.utils.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils

import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

import org.jetbrains.anko.onClick
import org.lucasr.twowayview.widget.StaggeredGridLayoutManager

/**
 * context is nullable, but binding dereferences it with !! for Glide, and native tile clicks cast
 * it to Activity. It must be an Activity before rows are bound or tapped.
 */
class MeAdapter(var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the header's imageView3 click uses this, as the source for
     * LoginCompleteActivity.startForResult. While it is null that click does nothing.
     */
    private var fragment: BasicFragment? = null

    fun setFragment(fragment: BasicFragment?) {
        this.fragment = fragment
    }

    private var dataList: MutableList<MineBaseModel>? = mutableListOf()

    /**
     * The old items are cleared before the argument is checked. Any non-null list replaces the
     * contents and triggers a refresh, so an empty list empties the page.
     */
    fun setData(dataList: List<MineBaseModel>?) {
        this.dataList?.clear()
        if (dataList == null) {
            ExceptionUtils.throwException(MeAdapter::class.java, "dataList can't be null")
        } else {
            if (dataList.isNotEmpty()) {
                this.dataList?.addAll(dataList)
            }
            this.notifyDataSetChanged()
        }
    }

    /**
     * The type depends only on the position, so element 0 of the data must carry headerInfo. For
     * example, a 7-element list shows one header and six tiles.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) MyModelBean.TYPE_TITLE else MyModelBean.ITEM_VIEW
    }

    /**
     * Each holder class matches its view type, which is what lets the casts in onBindViewHolder
     * succeed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder;
        if (viewType == MyModelBean.TYPE_TITLE) {
            holder = MeFragmentTitleViewHolder(
                LayoutInflater.from(parent?.context).inflate(R.layout.header_mine, parent, false)
            )
        } else {
            holder = MeFragmentChildViewHolder(
                LayoutInflater.from(parent?.context).inflate(R.layout.item_mine, parent, false)
            )
        }
        return holder
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder?.itemView
        if (getItemViewType(position) == MyModelBean.TYPE_TITLE) {
            //HeaderView
            val lp = itemView?.layoutParams as StaggeredGridLayoutManager.LayoutParams
            lp.span = 3
            val titleHolder: MeFragmentTitleViewHolder = holder as MeFragmentTitleViewHolder
            val headerModel: MineBaseModel? = dataList?.get(position)
            val headerInfo: MyPageBean? = dataList?.get(position)?.headerInfo
            if (headerInfo != null) {
                //HeaderView Name set
                titleHolder.headerBinding?.tvName?.let {
                    it.text = headerInfo.user_info.nickname
                }
                //HeaderView Image set
                titleHolder.headerBinding?.ivHeader?.loadSmileAvatar(headerInfo.user_info.avatar)
                //HeaderView 等级 set
                if (headerInfo.user_info.is_auth == "1") {
                    //审核通过
                    titleHolder.headerBinding?.ivLevel?.visibility = View.VISIBLE
                    Glide.with(context!!).load(HttpInterFace.getBaseImageUrl() + headerInfo.user_info.level_image).into(titleHolder.headerBinding?.ivLevel!!)
                } else {
                    titleHolder.headerBinding?.ivLevel?.visibility = View.GONE
                }
                titleHolder.headerBinding?.ivUserHome?.visibility = if (headerInfo.user_info.is_auth == "1") View.VISIBLE else View.GONE
            }
            // A disturb value of "0" shows the open icon. configDisturb then sends "1" for it, so
            // each tap requests the opposite of the bound state.
            val notDisturbOn:Boolean = headerModel?.headerInfo?.user_info?.disturb == "0"
            titleHolder.headerBinding?.ivNotDisturb?.setImageResource(if (notDisturbOn) R.mipmap.do_not_disturb_open else R.mipmap.do_not_disturb1)
            titleHolder.headerBinding?.tvAttention?.text = NumUtils.str2Thousand(headerModel?.headerInfo?.focus)
            titleHolder.headerBinding?.tvGold?.text = NumUtils.str2Thousand(headerModel?.headerInfo?.gold)
            // The listener is created on every bind and captures this bind's headerModel. A tap
            // therefore sends the disturb value as it was at bind time, together with the
            // ImageView and user_info object that the callback receives.
            titleHolder.headerBinding?.ivNotDisturb?.onClick {
                configDisturb(
                    titleHolder.headerBinding?.ivNotDisturb,
                    headerModel?.headerInfo?.user_info?.disturb,
                    headerModel?.headerInfo?.user_info)
            }
            titleHolder.headerBinding?.ivUserHome?.onClick {
                val smileUserInfo = AppHelper.getUserInfo()
                UserHomeActivity.start(context, smileUserInfo?.user_id)
            }
            // headerInfo is captured from this bind and may be null. The launch happens only when
            // a fragment has been set.
            titleHolder.headerBinding?.imageView3?.setOnClickListener { fragment?.let {
                LoginCompleteActivity.startForResult(it, 1, 1, headerInfo) }}
            titleHolder.headerBinding?.llAttention?.setOnClickListener {
                MyAttentionActivity.start(context)
            }
            titleHolder.headerBinding?.llGold?.setOnClickListener {
                NavigationUtils.openCoinPage(context)
            }
        } else {
            //ChildView
            val viewHolder: MeFragmentChildViewHolder = holder as MeFragmentChildViewHolder

            // The tile's model comes from the same list as the header, so index 0 is never read
            // here.
            val normalModel = dataList?.get(position)

            //Mine child Icon
            Glide.with(context!!).load(HttpInterFace.BASE_IMAGE_URL + normalModel?.viewModel?.icon_url).into(viewHolder.viewBinding?.icon!!)
            //Mine child Name
            viewHolder.viewBinding?.nameText?.let {
                it.text = normalModel?.viewModel?.title
            }
            //ChildView onClick
            viewHolder.viewBinding?.rootLayout?.onClick {
                // is_h5 == 0 marks a native module. Only module ids 1 through 6 are forwarded to
                // jumpPage, so an id such as 7 is ignored silently. Any other is_h5 value, null
                // included, opens a web page.
                if (normalModel?.viewModel?.is_h5 == 0) {
                    val moduleId = normalModel.viewModel.module_id
                    if (moduleId in 1..6) {
                        jumpPage(normalModel.viewModel.module_id, context)
                    }
                } else {
                    // The page URL is the base URL, a slash, and the model's relative url. A null
                    // title becomes an empty string.
                    WebViewActivity.start(
                        context,
                        HttpInterFace.getBaseUrl() + "/" + normalModel?.viewModel?.url,
                        normalModel?.viewModel?.title ?: ""
                    )
                }
            }
        }
    }

    /**
     * The binding is created once, when the holder is constructed, and reused across rebinds.
     */
    class MeFragmentTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headerBinding: HeaderMineBinding? = DataBindingUtil.bind<HeaderMineBinding>(itemView)
    }

    class MeFragmentChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var viewBinding: ItemMineBinding? = DataBindingUtil.bind<ItemMineBinding>(itemView)
    }

    /**
     * The context is cast to Activity before matching, so a non-Activity context fails even for
     * the toast-only branches. An id with no matching constant does nothing.
     */
    private fun jumpPage(module_id: Int?, context: Context?) {
        val context = context as Activity
        when (module_id) {
            MyModelBean.ITEM_MY_GOLD -> {
                ToastUtils.show(context, "我的点券")
            }
            //collect
            MyModelBean.ITEM_MY_COLLECT -> {
                MyCollectActivity.start(context)
            }
            //podcast become
            MyModelBean.ITEM_BECOME_ANCHOR -> {
                becomePodcast()
            }
            //help and feedback
            MyModelBean.ITEM_HELP -> {
                ToastUtils.show(context, "帮助反馈")
            }
            //beauty setting
            MyModelBean.ITEM_BEAUTY -> {
                openBeautySettings()
            }
            //setting
            MyModelBean.ITEM_SETTING -> {
                SettingActivity.start(context)
            }
            //my anchor level
            MyModelBean.ITEM_ANCHOR_LEVEL -> {
                ToastUtils.show("主播等级")
            }
        }
    }

    /**
     * The preview activity is started first, and the toast is shown afterward.
     */
    private fun openBeautySettings() {
        LiveVideoPreviewActivity.start(context)
        ToastUtils.show(context, "美颜设置")
    }

    /**
     * Fresh user info is loaded instead of reading the cached copy. The result is acted on only
     * when statusCode is 0. An auth_review of "1" or "2" only shows a message; anything else,
     * including null data, opens the podcast application page.
     */
    private fun becomePodcast() {
        //直接获取信息
        AppHelper.getUserInfoLoader().load(object : ResultCallback<SmileUserInfo> {
            override fun onResult(type: Int, data: SmileUserInfo?, statusCode: Int) {
                if (statusCode == 0) {
                    if (data?.auth_review == "1") {
                        ToastUtils.show("资料已提交，请等待审核结果")
                    } else if (data?.auth_review == "2"){
                        ToastUtils.show("审核已通过，请刷新界面")
                    } else {
                        BecomePodcastActivity.start(context)
                    }
                }
            }
        })
    }

    /**
     * The requested value is the inverse of the current one: disturb "0" gives notDisturbOn true
     * and sends "1". The AtomicReference is handed to DisturbToggleCallback so the callback and
     * this method share the same holder.
     */
    private fun configDisturb(view: ImageView?, disturb: String?, userInfo: MyPageBean.UserInfoBean?):Boolean{
        val params = HashMap<String, String>()
        val notDisturbOn = AtomicReference<Boolean?>(disturb == "0")
        params.put("disturb",if(notDisturbOn.get() == true) "1" else "0")
        OkHttpUtils.post().url(HttpInterFace.getSetDisturb())
            .params(params)
            .build()
            .execute(DisturbToggleCallback(notDisturbOn, view, userInfo))
        // The method reads the holder right after the request is queued. It does not wait for the
        // server response before returning this value.
        return notDisturbOn.get() == true
    }
}
