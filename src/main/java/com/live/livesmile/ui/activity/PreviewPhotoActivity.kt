/*
 * Reads a required DynamicModel extra, builds a photo list from it and pages through the photos,
 * one Glide-loaded ImageView per page. A counter shows the page as position plus one over the
 * total; it is set at start and on each page change. For type 1 the details include is wired to
 * the model; otherwise it is hidden.
 */
package com.live.livesmile.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.viewholder.DynamicHolder
import com.live.livesmile.databinding.ActivitySendPhotoBinding
import com.live.livesmile.local_model.DynamicModel

/**
 * Pictures in a pager: a moment's photos under its details (type 1, DynamicHolder, which sets the result the feed
 * reads), or a list of pictures from "position" on (type 0). Extra "dynamic_model".
 */
class PreviewPhotoActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySendPhotoBinding>(this, R.layout.activity_send_photo)
        // The !! makes the extra a precondition: a missing or null model throws here.
        val model = intent.getParcelableExtra<DynamicModel>("dynamic_model")!!
        // Type 1 resolves each moment media entry through ApiConfig; any other type uses
        // model.path as it stands.
        val photos = if (model.type == 1) model.moment.media.map { ApiConfig.resolveUrl(it) } else model.path
        binding.ivTitleBack.setOnClickListener { finish() }
        binding.viewPager.adapter = PhotoPagerAdapter(photos)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tvPagerNum.text = "${position + 1}/${photos.size}"
            }
        })
        binding.viewPager.currentItem = model.position
        // Needed as well as the listener: at position 0, setCurrentItem changes nothing and no
        // page-selected call comes. For example, position 2 of 5 shows 3/5.
        binding.tvPagerNum.text = "${model.position + 1}/${photos.size}"
        if (model.type == 1) {
            binding.dynamicDetails.tvImgCount.text = photos.size.toString()
            DynamicHolder(1, this, binding.dynamicDetails.root, model)
        } else {
            binding.dynamicDetails.root.visibility = View.GONE
        }
    }

    private inner class PhotoPagerAdapter(private val photos: List<String>) : PagerAdapter() {

        override fun getCount(): Int = photos.size

        /**
         * Pages are keyed by the ImageView itself, the object instantiateItem returns.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context)
            image.contentDescription = photos[position]
            // Glide is bound to the activity, so these loads follow the activity's lifecycle.
            Glide.with(this@PreviewPhotoActivity).load(photos[position]).into(image)
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Removes the same ImageView that instantiateItem added.
            container.removeView(item as View)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, model: DynamicModel?) {
            context?.startActivity(Intent(context, PreviewPhotoActivity::class.java).putExtra("dynamic_model", model))
        }

        @JvmStatic
        fun start(fragment: Fragment?, model: DynamicModel?, requestCode: Int) {
            val intent = Intent(fragment?.context, PreviewPhotoActivity::class.java).putExtra("dynamic_model", model)
            // Started from the fragment, so the result comes back to that fragment's
            // onActivityResult with requestCode.
            fragment?.startActivityForResult(intent, requestCode)
        }
    }
}
