/*
 * Adapter for CustomerServiceConfig rows that registers a single view type, item_message with
 * ViewHolder, and assigns it to every item. Item keys combine the recent contact's session type
 * value with the contact id. touchCallback is public to read and is set only through setCallback.
 */
package com.live.livesmile.ui.adapter

import android.support.annotation.Nullable
import android.support.v7.widget.RecyclerView
import com.live.livesmile.R
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.ui.basic_widget.custom_recyclerview.BasicRecyclerViewAdapter
import com.live.livesmile.ui.basic_widget.custom_recyclerview.view_holder.BasicViewHolder
import com.live.livesmile.ui.fragment.kotlin_class.CustomerServiceConfig

class MessageAdapter(recyclerView: RecyclerView,
                             data: List<CustomerServiceConfig>)
    : BasicRecyclerViewAdapter<CustomerServiceConfig, BasicViewHolder>(recyclerView, data) {

    var touchCallback: ResultCallback<Any?>? = null
        private set

    interface ViewType {
        companion object {
            const val VIEW_TYPE_COMMON = 1
        }
    }

    init {
        // Registration happens at construction, before any row is bound.
        addItemType(ViewType.VIEW_TYPE_COMMON, R.layout.item_message, ViewHolder::class.java)
    }

    /**
     * Only one view type exists, so every row, null or not, gets item_message.
     */
    override fun getViewType(item: CustomerServiceConfig?): Int {
        // 不检查是否为 null

        return ViewType.VIEW_TYPE_COMMON
    }

    override fun getItemViewType(position: Int): Int {

        return super.getItemViewType(position)
    }

    override fun getItemKey(item: CustomerServiceConfig?): String {

        // The key is the session type value, an underscore, then the contact id; e.g. value 1 and
        // id abc give 1_abc. A missing contact appends null for each part, giving null_null.
        return StringBuilder().append(item?.recentContact?.sessionType?.run { this.value })
                .append("_")
                .append(item?.recentContact?.contactId)
                .toString()
    }

    /**
     * Passing null clears any earlier callback.
     */
    fun setCallback(@Nullable touchCallback: ResultCallback<Any?>?) {
        this.touchCallback = touchCallback
    }

}
