/*
 * Loads one user's space from mySpaceUrl for the user_id extra, caches it in space, and passes it
 * to the header and to every live DataFragment. Pull-to-refresh and a successful follow toggle
 * both reload it. The pager holds two pages: a DataFragment and a content fragment given that user
 * id. DataFragment and the loader meet through space, so whichever comes second, the fragment view
 * or the response, fills the data page.
 */
package com.live.livesmile.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.FocusBean
import com.live.livesmile.bean.java_class.MySpaceBean
import com.live.livesmile.databinding.ActivityUserHomeBinding
import com.live.livesmile.databinding.FragmentUserDataBinding
import com.live.livesmile.databinding.HeaderUserDataBinding
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.helper.ShareHelper
import com.live.livesmile.local_model.BeautyConfig
import com.live.livesmile.local_model.FocusRequest
import com.live.livesmile.local_model.FragmentPagerModel
import com.live.livesmile.ui.adapter.MyLabelAdapter
import com.live.livesmile.ui.adapter.UserDataAdapter
import com.live.livesmile.ui.fragment.kotlin_class.TotalVideoImageContentFragment
import com.live.livesmile.utils.ToastUtils
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call

/** A user's home page (extra "user_id"): Circle/mySpace's header (photos, name, id, fans, level, state, follow) over the pages. */
class UserHomeActivity : BasicActivity() {

    private var binding: ActivityUserHomeBinding? = null
    private var userId: String? = null
    /**
     * Last successful response body; null until the first load succeeds, which toggleFollow treats
     * as not followed.
     */
    private var space: MySpaceBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_home)
        userId = intent.getStringExtra("user_id")
        // Factories rather than instances, because FragmentPagerAdapter calls getItem only for a
        // position whose fragment is not already in the manager.
        val pages = arrayListOf<Pair<String, () -> Fragment>>("资料" to { DataFragment() },
                "动态" to { TotalVideoImageContentFragment.newInstance(FragmentPagerModel("动态", 4, userId)) })
        binding!!.noPerloadViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int) = pages[position].second()

            override fun getCount() = pages.size

            override fun getPageTitle(position: Int): CharSequence? = pages[position].first
        }
        binding!!.tabTitle.setupWithViewPager(binding!!.noPerloadViewPager)
        binding!!.swipeLayout.setOnRefreshListener { loadSpace() }
        binding!!.includeHeader!!.ivFollow.setOnClickListener { toggleFollow() }
        loadSpace()
    }

    private fun loadSpace() {
        OkHttpUtils.post().url(ApiConfig.mySpaceUrl()).addParams("target_uid", userId).build()
                .execute(object : Callback<BaseModel<MySpaceBean>>() {
                    override fun onResponse(response: BaseModel<MySpaceBean>?) {
                        binding?.swipeLayout?.isRefreshing = false
                        // A null response also lands here, since response?.c is then null and so
                        // differs from 200; the toast then shows empty text.
                        if (response?.c != 200) {
                            ToastUtils.showToast(response?.m ?: "")
                            return
                        }
                        space = response.p
                        showHeader(response.p)
                        // Fills data pages already created; a DataFragment made later reads space
                        // itself in onCreateView.
                        supportFragmentManager.fragments.filterIsInstance<DataFragment>().forEach { it.show(response.p) }
                    }

                    override fun onError(call: Call?, e: Exception?) {
                        // The refresh spinner is stopped on both paths, so a failed pull does not
                        // leave it running.
                        binding?.swipeLayout?.isRefreshing = false
                        ToastUtils.showToast("请求失败，请检查网络")
                    }
                })
    }

    private fun showHeader(space: MySpaceBean) {
        val header = binding!!.includeHeader!!
        val info = space.user_info
        header.tvName.text = info.nickname
        header.tvCode.text = "ID:" + info.uid
        header.tvFans.text = "粉丝 " + info.fans
        header.ivFollow.contentDescription = if (space.isIs_focus) "已关注" else "关注"
        // anchor_level becomes an index into image_lib.level, e.g. a level of 3 loads level[3]; it
        // must be within that list.
        Glide.with(this).load(ApiConfig.resolveUrl(space.image_lib.level[info.anchor_level.toInt()])).into(header.ivLevel)
        AppHelper.loadImage(BeautyConfig(info.online, info.disturb, info.active_status, space.image_lib, header.ivState), this)
        // Each banner page gets a new PhotoHolder that shows one photo string.
        header.mzBanner.setPages(info.photos, MZHolderCreator { PhotoHolder() })
    }

    /** ivFollow: follows, or unfollows when followed (Focus/addFocus, delFocus), then shows the home again. */
    private fun toggleFollow() {
        // True when space is unset or not followed; e.g. isIs_focus true gives false and a request
        // of type 2.
        val follow = space?.isIs_focus != true
        // follow is fixed before the request, so the success toast matches the request sent even
        // if space changes meanwhile.
        ShareHelper.toggleFocus(FocusRequest(if (follow) 1 else 2, userId), object : Callback<BaseModel<FocusBean>>() {
            override fun onResponse(response: BaseModel<FocusBean>?) {
                if (response?.c != 200) {
                    ToastUtils.showToast(response?.m ?: "")
                    return
                }
                ToastUtils.showToast(if (follow) "关注成功" else "已取消关注")
                // Reloads rather than flipping space locally, so the follow label and fan count
                // come from the server's state.
                loadSpace()
            }

            override fun onError(call: Call?, e: Exception?) {
                ToastUtils.showToast("请求失败，请检查网络")
            }
        })
    }

    /** A photo of the banner. */
    class PhotoHolder : MZViewHolder<String> {
        /**
         * Set by createView and used by onBind, so createView must run first for each holder.
         */
        private var image: ImageView? = null

        override fun createView(context: Context): View {
            image = ImageView(context)
            image!!.scaleType = ImageView.ScaleType.CENTER_CROP
            return image!!
        }

        override fun onBind(context: Context, position: Int, data: String) {
            Glide.with(context).load(ApiConfig.resolveUrl(data)).into(image!!)
        }
    }

    /** The data page: the profile, prices and labels, the header of fragment_user_data's list. */
    class DataFragment : Fragment() {
        private var header: HeaderUserDataBinding? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val binding = DataBindingUtil.inflate<FragmentUserDataBinding>(inflater, R.layout.fragment_user_data, container, false)
            binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
            // Inflated against the RecyclerView for layout params but not attached; the adapter
            // adds it as its header view.
            header = DataBindingUtil.inflate(inflater, R.layout.header_user_data, binding.recyclerView, false)
            val adapter = UserDataAdapter()
            adapter.setHeaderView(header!!.root)
            binding.recyclerView.adapter = adapter
            (activity as UserHomeActivity).space?.let { show(it) }
            return binding.root
        }

        fun show(space: MySpaceBean) {
            val info = space.user_info
            // Returns before the view exists; onCreateView shows the cached space later.
            val header = header ?: return
            header.tvSignature.text = info.signature
            header.tvHeight.text = "身高 " + info.height
            header.tvWeight.text = "体重 " + info.weight
            header.tvPosition.text = "所在地 " + info.position
            header.tvVideoPrice.text = "视频 " + info.video_price + "金币/分钟"
            header.tvPraise.text = "好评率 " + info.praise
            header.tvReceive.text = "接听 " + info.receive
            // Each call builds fresh horizontal managers and adapters, replacing those from the
            // previous show.
            header.recycleSelfEvaluation.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            header.recycleSelfEvaluation.adapter = MyLabelAdapter(context, info.tag_info?.myself)
            // The placeholder shows when the list is null or empty, including when tag_info itself
            // is null.
            header.tvNoSelf.visibility = if (info.tag_info?.myself.isNullOrEmpty()) View.VISIBLE else View.GONE
            header.recyclePublicComment.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            header.recyclePublicComment.adapter = MyLabelAdapter(context, info.tag_info?.other)
            header.tvNoPublic.visibility = if (info.tag_info?.other.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, userId: String?) {
            val intent = Intent(context, UserHomeActivity::class.java)
            // Read back in onCreate and sent as target_uid; the content page gets it too.
            intent.putExtra("user_id", userId)
            context?.startActivity(intent)
        }
    }
}
