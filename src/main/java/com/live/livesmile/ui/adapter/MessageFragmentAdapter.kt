package com.live.livesmile.ui.adapter

import android.support.annotation.Nullable
import android.support.v7.widget.RecyclerView
import com.live.livesmile.R
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.ui.basic_widget.custom_recyclerview.MultiItemRecyclerViewAdapter
import com.live.livesmile.ui.basic_widget.custom_recyclerview.view_holder.BasicViewHolder
import com.netease.nimlib.sdk.msg.model.RecentContact

class MessageFragmentAdapter(recyclerView: RecyclerView,
                             data: List<RecentContact>)
    : MultiItemRecyclerViewAdapter<RecentContact, BasicViewHolder>(recyclerView, data) {

    var touchCallback: ResultCallback<RecentContact>? = null
        private set

    interface ViewType {
        companion object {
            const val VIEW_TYPE_COMMON = 1
        }
    }

    init {
        addItemType(ViewType.VIEW_TYPE_COMMON, R.layout.item_message, ViewHolder::class.java)
    }

    override fun getViewType(item: RecentContact?): Int {
        // 不检查是否为 null

        return ViewType.VIEW_TYPE_COMMON
    }

    override fun getItemViewType(position: Int): Int {

        return super.getItemViewType(position)
    }

    override fun getItemKey(item: RecentContact?): String {

        return StringBuilder().append(item?.sessionType?.run { this.value })
                .append("_")
                .append(item?.contactId)
                .toString()
    }

    fun touchCallback(@Nullable touchCallback: ResultCallback<RecentContact>) {
        this.touchCallback = touchCallback
    }

}
