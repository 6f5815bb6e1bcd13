/*
 * Shows the online screen: a header with search and filter buttons above a tab strip and a pager
 * of three list pages. onViewCreated sets up the header, then builds the tabs and attaches a pager
 * adapter that is created once and kept when the view is rebuilt. Tabs and pager are linked both
 * ways: selecting a tab sets the pager's item, and scrolling the pager moves the tab indicator.
 * currentPage outlives the view, so a rebuilt view returns to the last page.
 */
package com.live.livesmile.ui.fragment.kotlin_class

import android.app.Activity
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnonix.utils.NoCacheViewPager
import com.live.livesmile.R
import com.live.livesmile.basic_class.java_class.BasicFragment
import com.live.livesmile.local_model.online.PagerModel
import com.live.livesmile.ui.activity.FilterActivity
import com.live.livesmile.ui.activity.SearchActivity
import org.jetbrains.anko.onClick

/**
 * 在线
 */
class OnLineFragment : BasicFragment() {
    /**
     * Cached layout, but onDestroyView clears it, so each new view is inflated fresh rather than
     * reused.
     */
    private var rootView: View? = null
    private var pagerAdapter: OnlinePagerAdapter? = null
    /**
     * Page index last reported by onPageScrolled; starts at 0 and is used to reselect the matching
     * tab when the view is rebuilt.
     */
    private var currentPage = 0
    /**
     * Each of these getters looks the widget up again on every access and throws if the fragment
     * currently has no view.
     */
    private val ivLeft get() = view!!.findViewById<android.widget.ImageView>(R.id.ivLeft)
    private val ivRight get() = view!!.findViewById<android.widget.ImageView>(R.id.ivRight)
    private val tableLayout get() = view!!.findViewById<TabLayout>(R.id.tableLayout)
    private val viewPager get() = view!!.findViewById<NoCacheViewPager>(R.id.viewPager)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.base_fragment_normal, null)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHeader()

        initTabsAndPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter and tab listener from the old widgets; the adapter object itself
        // stays in pagerAdapter for the next view.
        viewPager.adapter = null
        rootView = null
        tableLayout?.removeOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * 搜索 和 筛选
     */
    private fun initHeader() {
        ivLeft.visibility = View.VISIBLE
        ivLeft.setImageResource(R.mipmap.search_icon_home_page)
        ivRight.visibility = View.VISIBLE
        ivRight.setImageResource(R.mipmap.screen_icon_home_page)

        //搜索
        ivLeft.onClick {
            SearchActivity.start(this@OnLineFragment.myContext)
        }
        //筛选
        ivRight.onClick {
            FilterActivity.start(this@OnLineFragment.myContext as Activity?, 1)
        }
    }

    private fun initTabsAndPager() {
        // The adapter and its three page models are built only on the first call and reused
        // afterwards, so these titles and the tab texts below must stay in the same order.
        if (pagerAdapter == null) {
            pagerAdapter = OnlinePagerAdapter(childFragmentManager)

            val models = ArrayList<PagerModel>()
            models.add(PagerModel("推荐"))
            models.add(PagerModel("新人"))
            models.add(PagerModel("关注"))
            pagerAdapter?.setItems(models)
        }

        //先将 tab 标签布局出来 再设置 pagerAdapter 和监听事件
        tableLayout?.addTab(tableLayout?.newTab()!!.setText("推荐"))
        tableLayout?.addTab(tableLayout?.newTab()!!.setText("新人"))
        tableLayout?.addTab(tableLayout?.newTab()!!.setText("关注"))

        tableLayout?.addOnTabSelectedListener(tabSelectedListener)

        viewPager.adapter = pagerAdapter
        viewPager?.setOnPageChangeListener(object : NoCacheViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Records the page on every scroll callback, so currentPage follows swipes as well
                // as tab taps.
                this@OnLineFragment.currentPage = position
                tableLayout?.setScrollPosition(position, positionOffset, true)
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // Runs after the adapter is set and the listener is registered, so selecting the
        // remembered tab also moves the pager. For example, currentPage 2 selects the third tab,
        // and onTabSelected sets the pager to item 2.
        tableLayout.getTabAt(currentPage)!!.select()
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Smooth-scrolls the pager to the tapped tab's index; tab and page indexes match one
            // to one.
            viewPager?.setCurrentItem(tab.position, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

}
