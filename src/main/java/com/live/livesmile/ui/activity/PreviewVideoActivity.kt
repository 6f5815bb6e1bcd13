/*
 * Plays the first media path of a DynamicModel passed in the dynamic_model extra, and shows that
 * model's details below the player through a DynamicHolder. The player is set up and started in
 * onCreate and released in onDestroy.
 */
package com.live.livesmile.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment

import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.viewholder.DynamicHolder
import com.live.livesmile.databinding.ActivityPreviewVideoBinding
import com.live.livesmile.local_model.DynamicModel

/**
 * A moment's video playing under its details (DynamicHolder, which sets the result the feed reads).
 * Extra "dynamic_model" (type 1, its path the moment's media).
 */
class PreviewVideoActivity : BasicActivity() {

    private var binding: ActivityPreviewVideoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_video)
        // The !! makes a missing extra crash at start, so callers must always pass a model.
        val model = intent.getParcelableExtra<DynamicModel>("dynamic_model")!!
        // Only path[0] is played, and an empty path list throws here.
        binding!!.videoPlayer.setUp(ApiConfig.resolveUrl(model.path[0]), true, "")
        binding!!.videoPlayer.startPlayLogic()
        DynamicHolder(2, this, binding!!.dynamicDetails.root, model)
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy while the binding is still held.
        binding?.videoPlayer?.release()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(fragment: Fragment?, model: DynamicModel?, requestCode: Int) {
            // A null fragment gives the intent a null context and leaves start doing nothing.
            val intent = Intent(fragment?.context, PreviewVideoActivity::class.java).putExtra("dynamic_model", model)
            fragment?.startActivityForResult(intent, requestCode)
        }
    }
}
