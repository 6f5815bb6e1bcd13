/*
 * Fills one message-list row: avatar and name come from the first banner, else from a priority-1
 * entry, else from the recent contact. The subtitle, short-form time, unread badge and tap then
 * come from recentContact in every branch, so a row without a contact shows none of them. A tap
 * passes the position, the contact and the unread count to the adapter's touchCallback.
 */
package com.live.livesmile.ui.adapter

import android.databinding.DataBindingUtil
import android.view.View
import com.live.livesmile.databinding.ItemMessageBinding
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.ui.basic_widget.custom_recyclerview.view_holder.BasicRecyclerViewHolder
import com.live.livesmile.ui.basic_widget.custom_recyclerview.view_holder.BasicViewHolder
import com.live.livesmile.ui.fragment.kotlin_class.CustomerServiceConfig
import com.live.livesmile.utils.DateUtils

/**
 * 消息列表的一行（item_message）：横幅、小秘书或最近会话的头像、名字、最后一条消息、时间和未读数；点击交给 adapter 的回调
 */
class ViewHolder(adapter: MessageAdapter) : BasicRecyclerViewHolder<MessageAdapter, BasicViewHolder, CustomerServiceConfig>(adapter) {

    override fun fillData(holder: BasicViewHolder, item: CustomerServiceConfig, position: Int, isUpFetchEnable: Boolean, isStartUpFetch: Boolean) {
        val binding = DataBindingUtil.bind<ItemMessageBinding>(holder.convertView)!!
        val recent = item.recentContact
        val banner = item.banners?.firstOrNull()
        when {
            banner != null -> {
                binding.headImage.loadAvatar(banner.image)
                binding.contentText.text = banner.title
            }
            item.priority == 1 -> {
                if (item.title == null) binding.headImage.loadAvatar(null) else binding.headImage.loadUserAvatar(item.title!!)
                binding.contentText.text = item.defaultName
            }
            else -> {
                // This branch needs recentContact, and the name falls back to the contact id when
                // the user info has none.
                binding.headImage.loadUserAvatar(recent!!.contactId)
                binding.contentText.text = AppHelper.getNimUserInfoData().getUserInfo(recent.contactId)?.name ?: recent.contactId
            }
        }
        binding.subtitleText.text = recent?.content
        binding.timeText.text = if (recent == null) "" else DateUtils.formatChatTime(recent.time, true)
        binding.unreadText.text = recent?.unreadCount?.toString()
        // A count of 0 is still written but hidden.
        binding.unreadText.visibility = if (recent != null && recent.unreadCount > 0) View.VISIBLE else View.GONE
        holder.convertView.setOnClickListener {
            // The position is fixed at bind time, and a row without a contact reports 0 unread.
            adapter.touchCallback?.onResult(position, recent, recent?.unreadCount ?: 0)
        }
    }
}
