/*
 * Feeds a RecyclerView with online-user cards built from OnlineBean pages: setData replaces the
 * rows and addData appends them, each keeping that page's image library for badge and status
 * lookups. onBindViewHolder fills each card's name, signature, level badge, state icon and
 * background, and opens the user's home page on tap. Glide loads run only after setFragment has
 * supplied a fragment. getLastId relies on setType to pick which timestamp of the final row serves
 * as the paging key.
 */
package com.live.livesmile.ui.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.live.livesmile.R
import com.live.livesmile.bean.java_class.MySpaceBean
import com.live.livesmile.bean.java_class.OnlineBean
import com.live.livesmile.databinding.ItemOnlineBaseBinding
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.local_model.BeautyConfig
import com.live.livesmile.local_model.online.OnlineChangeModel
import com.live.livesmile.ui.activity.UserHomeActivity
import com.live.livesmile.url_interface.HttpInterFace
import com.live.livesmile.utils.DisplayUtils
import com.live.livesmile.utils.TheadUtils

class OnlineBaseAdapter(var context: Context) : RecyclerView.Adapter<OnlineBaseAdapter.OnlineBaseViewHolder>() {

    /**
     * Image library of the most recent non-empty page; each such page replaces it, so all rows use
     * the newest page's badge and status paths.
     */
    private var libBean: MySpaceBean.ImageLibBean? = null
    private var modelList = ArrayList<OnlineBean.UserListBean>()
    private var fragment: Fragment? = null
    private var type: Long = 0

    fun setData(data: OnlineBean?) {
        modelList.clear()
        addData(data)
    }

    fun addData(data: OnlineBean?) {
        if (data != null) {
            // A null or empty user_list leaves both the rows and libBean unchanged, yet the
            // refresh below still runs.
            if (data.user_list != null && data.user_list.size > 0) {
                modelList.addAll(data.user_list!!)
                libBean = data.image_lib
            }
            // The change notification is handed to TheadUtils.doInMainThread rather than issued
            // inline.
            TheadUtils.doInMainThread { notifyDataSetChanged() }
        }
    }

    // Paging key: call time when type is 0, otherwise login time of the last item
    fun getLastId(): String {
        // Reads the last row, so at least one row must be loaded; with none the index is -1 and
        // the lookup throws, and the !! throws if the chosen time is null.
        return if (type == OnlineChangeModel.TYPE_RECOMMEND) {
            modelList[modelList.size - 1].call_time!!
        } else {
            modelList[modelList.size - 1].login_time!!
        }
    }

    fun setType(type: Long) {
        this.type = type
    }

    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineBaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_online_base, parent, false)
        return OnlineBaseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    override fun onBindViewHolder(holder: OnlineBaseViewHolder, position: Int) {
        if (modelList != null) {
            val model = modelList[position]
            holder?.binding?.nameText?.text = model.nickname
            holder?.binding?.signatureText?.text = model.signature
            // Load the level badge whose index matches the anchor's level
            for (i in 0 until libBean?.level!!.size) {
                // The badge index is the anchor level, so level 3 loads libBean.level[3]; a level
                // at or beyond the list size loads no badge.
                if (i == model.anchor_level.toInt()) {
                    if (fragment != null) {
                        Glide.with(fragment!!)
                                .load(HttpInterFace.getBaseImageUrl() + libBean?.level!![i])
                                .into(holder?.binding?.ivLevel!!)
                    }
                }
            }
            AppHelper.loadImage(BeautyConfig(model.online, model.disturb, model.active_status, libBean, holder?.binding?.ivState), context)
            if (fragment != null) {
                val option = RequestOptions()
                // The background is requested at 80% of screen width on both sides, so a
                // 1080px-wide screen gives 864x864.
                option.override((DisplayUtils.getScreenWidth(context) * 0.8).toInt(), (DisplayUtils.getScreenWidth(context) * 0.8).toInt())
                Glide.with(fragment!!).load(HttpInterFace.getBaseImageUrl() + model.first_bg).apply(option).into(holder?.binding?.backgroundImage!!)
            }
            holder?.binding?.rootLayout?.setOnClickListener {
                // The listener captures this row's model, so a tap opens the user bound at that
                // moment.
                UserHomeActivity.start(context, model.user_id)
            }
        }
    }

    class OnlineBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemOnlineBaseBinding? = null

        init {
            // Attaches the ItemOnlineBaseBinding to the view inflated from item_online_base in
            // onCreateViewHolder.
            binding = DataBindingUtil.bind(view)
        }
    }
}
