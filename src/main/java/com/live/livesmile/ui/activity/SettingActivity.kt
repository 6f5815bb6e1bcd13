/*
 * Settings screen with four rows: about opens AboutActivity, clean empties the app's cache
 * folders, praise calls SearchChannelAndJump, and exit signs out. Sign-out posts to
 * ApiConfig.logoutUrl and then runs LogoutHelper.logout. This happens whether the request
 * succeeds, returns an error code or fails, so the local session ends even offline.
 */
package com.live.livesmile.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle

import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.ResultBean
import com.live.livesmile.databinding.ActivitySettingBinding
import com.live.livesmile.helper.LogoutHelper
import com.live.livesmile.utils.AppPathManager
import com.live.livesmile.utils.SearchChannelAndJump
import com.live.livesmile.utils.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel
import okhttp3.Call
import java.io.File

/** 设置: about (the version), clean (the app's cache), praise (the app's store page), exit (User/logout, then LogoutHelper). */
class SettingActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<ActivitySettingBinding>(layoutInflater, R.layout.activity_setting, null, false)
        setContentViewWithTitle(binding.root, true, "设置")
        binding.rlAbout.setOnClickListener { AboutActivity.start(this) }
        binding.rlClean.setOnClickListener { cleanCache() }
        binding.rlPraise.setOnClickListener { SearchChannelAndJump(null).jumpToChannel(this) }
        binding.rlExit.setOnClickListener { logout() }
    }

    private fun cleanCache() {
        // Both the internal and the external cache root are cleared, each turned into a path
        // string.
        for (dir in arrayOf(AppPathManager.getInternalRootCachePath(), AppPathManager.getExternalRootCachePath())) {
            // Only the folder contents are removed and the cache folders themselves remain;
            // listFiles gives null for a missing or unreadable folder, which the safe call skips.
            File(dir.toString()).listFiles()?.forEach { it.deleteRecursively() }
        }
        // The toast shows no matter how many deletions succeeded, since the results of
        // deleteRecursively are not checked.
        ToastUtils.showToast("缓存已清除")
    }

    private fun logout() {
        OkHttpUtils.post().url(ApiConfig.logoutUrl()).build().execute(object : Callback<BaseModel<ResultBean>>() {
            override fun onResponse(response: BaseModel<ResultBean>?) {
                // The reply's content is not read; any answer ends the session locally.
                LogoutHelper.logout(this@SettingActivity)
            }

            override fun onError(call: Call?, e: Exception?) {
                LogoutHelper.logout(this@SettingActivity)
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context makes start do nothing.
            context?.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
