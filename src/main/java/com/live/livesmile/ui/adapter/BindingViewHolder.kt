/*
 * Wraps a list row and binds it once, at construction, to TotalDoubleRowContentItemBinding;
 * getBinding returns that same nullable binding.
 */
package com.live.livesmile.ui.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import com.live.livesmile.databinding.TotalDoubleRowContentItemBinding

class BindingViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {

    val uiBind: TotalDoubleRowContentItemBinding? = DataBindingUtil.bind<TotalDoubleRowContentItemBinding>(viewItem)

    fun getBinding() = uiBind

}
