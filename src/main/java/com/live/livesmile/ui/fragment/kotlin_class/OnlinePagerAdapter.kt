/*
 * Feeds the online pager: the page count and titles come from the PagerModel list passed to
 * setItems, while each page is a new OnlineBaseFragment whose "type" argument is fixed by its
 * position.
 */
package com.live.livesmile.ui.fragment.kotlin_class

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.live.livesmile.local_model.online.OnlineChangeModel
import com.live.livesmile.local_model.online.PagerModel
import com.live.livesmile.utils.LogUtils

/**
 * 在线用户的 ViewPager 中的 adapter
 */
class OnlinePagerAdapter (fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val items: MutableList<PagerModel> // 数据源

    init {
        items = ArrayList()
    }

    /**
     * Positions 0, 1 and 2 map to the recommend, active and attention types; any other position
     * gets an empty bundle, so the fragment falls back to type 0.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = OnlineBaseFragment()
        val bundle = Bundle()
        when(position){
            0 -> bundle.putParcelable("type", OnlineChangeModel(OnlineChangeModel.TYPE_RECOMMEND))
            1 -> bundle.putParcelable("type", OnlineChangeModel(OnlineChangeModel.TYPE_ACTIVE))
            2 -> bundle.putParcelable("type", OnlineChangeModel(OnlineChangeModel.TYPE_ATTENTION))
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        // The count follows items, not the three cases in getItem, so a fourth item would get a
        // page with an empty bundle.
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].title
    }

    /**
     * @param models The data source
     */
    fun setItems(models: ArrayList<PagerModel>?) {
        // Clearing first means a null list leaves the adapter empty and returns after logging,
        // without notifying; an empty list notifies with a count of 0.
        items.clear()

        if (models == null) {
            LogUtils.logClassError(OnlinePagerAdapter::class.java, "onlineModels can't be null")
            return
        }

        if (models.size > 0) {
            items.addAll(models)
        }

        // notify adapter know the data source has changed
        notifyDataSetChanged()
    }
}
