/*
 * Builds a three-tab screen in which a TabLayout and a pager stay in step, each page being a
 * content fragment built from its page model. onCreateView inflates the layout only when no view
 * is held and then calls initViews, which adds the tabs, wires both listeners and reselects the
 * remembered index. Dragging the pager moves the tab indicator and records the position, and
 * picking a tab moves the pager. onDestroyView drops the view references and the tab listener, so
 * the next onCreateView inflates and wires a fresh view.
 */
package com.live.livesmile.ui.fragment.kotlin_class

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnonix.utils.NoCacheViewPager
import com.live.livesmile.R
import com.live.livesmile.basic_class.java_class.BasicFragment
import com.live.livesmile.local_model.FragmentPagerModel
import com.live.livesmile.view.NoPerloadViewPager

class TotalVideoImageContainerFragment : BasicFragment() {

    private var contentView: View? = null
    private var viewPager: NoPerloadViewPager? = null
    private var tabLayout: TabLayout? = null
    /**
     * Never cleared in onDestroyView, so a recreated view reuses the same adapter and its models.
     */
    private var adapter: PagerAdapter? = null

    // 当前选择的角标
    private var selectedIndex: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // contentView is set back to null in onDestroyView, so each new view lifecycle inflates
        // again and reruns initViews.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.base_fragment_normal, null)
            initViews(contentView)
        }
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
        // 移除tab选择监听
        tabLayout?.removeOnTabSelectedListener(tabSelectedListener)
        tabLayout = null
        // Detaches the retained adapter from the old pager before the pager reference is dropped.
        viewPager?.adapter = null
        viewPager = null
    }

    /**
     * 初始化view
     * @param view
     */
    private fun initViews(view: View?) {
        viewPager = view?.findViewById<NoPerloadViewPager>(R.id.viewPager)
        tabLayout = view?.findViewById<TabLayout>(R.id.tableLayout)

        // The models are built only once. The second argument is the pager type the content
        // fragment reads, so the tabs get types 1, 2 and 3.
        if (adapter == null) {
            val fm: FragmentManager = childFragmentManager
            adapter = PagerAdapter(fm)
            // 添加数据
            val list = arrayListOf<FragmentPagerModel>()
            list.add(FragmentPagerModel("热门", 1, null))
            list.add(FragmentPagerModel("最新", 2, null))
            list.add(FragmentPagerModel("关注", 3, null))
            adapter?.setModels(pagerModels = list)
        }

        // Tabs are added in the same order as the models, so tab index equals page position. The
        // `!!` throws if the layout has no tableLayout view.
        tabLayout?.addTab(tabLayout?.newTab()!!.setText("热门"))
        tabLayout?.addTab(tabLayout?.newTab()!!.setText("最新"))
        tabLayout?.addTab(tabLayout?.newTab()!!.setText("关注"))

        // 设置适配器
        viewPager?.adapter = adapter

        // viewPager监听
        viewPager?.setOnPageChangeListener(object : NoCacheViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Called repeatedly while dragging, so selectedIndex holds the last reported
                // position, which a rebuilt view then reselects.
                selectedIndex = position
                // Moves the indicator by the fractional offset. For example, position 0 with
                // offset 0.5 puts it halfway toward tab 1.
                tabLayout?.setScrollPosition(position, positionOffset, true)
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // 为tabLayout添加监听事件
        tabLayout?.addOnTabSelectedListener(tabSelectedListener)
        // 选中角标
        tabLayout?.getTabAt(selectedIndex)!!.select()
    }

    /**
     * 选择监听
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Works because tab positions mirror the pager order set up in initViews.
        override fun onTabSelected(tab: TabLayout.Tab) {
            viewPager?.setCurrentItem(tab.position, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }

    /**
     * 定义适配器
     */
    class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        // 标题
        private val models = arrayListOf<FragmentPagerModel>()

        /**
         * Replaces the list rather than appending. An empty argument leaves zero pages, and
         * getCount then reports 0.
         */
        fun setModels(pagerModels: ArrayList<FragmentPagerModel>) {
            models.clear()
            if (pagerModels.size > 0) {
                models.addAll(pagerModels)
            }
            notifyDataSetChanged()
        }

        /**
         * FragmentPagerAdapter calls this only for positions whose fragment is not yet in the
         * FragmentManager. Positions 0 to 2 use the matching model, and any other position falls
         * back to model 0. Fewer than three models makes the indexed access throw.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> TotalVideoImageContentFragment.newInstance(models[0])
                1 -> TotalVideoImageContentFragment.newInstance(models[1])
                2 -> TotalVideoImageContentFragment.newInstance(models[2])
                else -> TotalVideoImageContentFragment.newInstance(models[0])
            }
        }

        override fun getCount(): Int {
            return models.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Returns an empty title when there are no models, which avoids indexing an empty
            // list.
            if (models.size <= 0) {
                return ""
            }
            return models.get(position).title
        }
    }

}
