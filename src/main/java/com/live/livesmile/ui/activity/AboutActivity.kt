/*
 * Shows a titled screen with the app's version name, read from DeviceInfo and prefixed with 版本号.
 * Other screens open it through start.
 */
package com.live.livesmile.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle

import com.live.livesmile.R
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.databinding.ActivityAboutBinding
import com.live.livesmile.utils.device.DeviceInfo

/** 关于我们 (from the settings): the app's version (DeviceInfo). */
class AboutActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and not attached, so setContentViewWithTitle
        // receives a free-standing root to place.
        val binding = DataBindingUtil.inflate<ActivityAboutBinding>(layoutInflater, R.layout.activity_about, null, false)
        setContentViewWithTitle(binding.root, true, "关于我们")
        binding.versionCode.text = "版本号 " + DeviceInfo.getVersionName()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context makes start do nothing, because the safe call skips startActivity.
            context?.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
