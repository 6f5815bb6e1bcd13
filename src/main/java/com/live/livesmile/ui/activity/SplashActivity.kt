/*
 * One Runnable, next, is posted for 2000 ms and is also run directly by skip. Both routes end in
 * openNext, which must act only once.
 */
package com.live.livesmile.ui.activity

import android.databinding.DataBindingUtil
import android.os.Bundle

import com.live.livesmile.R
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.databinding.ActivitySplashBinding
import com.live.livesmile.helper.login.LoginHelper
import com.live.livesmile.ui.activity.login.LoginSelectionActivity

/** The launcher: after a moment (or at once on skip) the home of a saved login, else the login selection. */
class SplashActivity : BasicActivity() {

    /**
     * Kept as a field so the same instance can be removed from uiHandler.
     */
    private val next = Runnable { openNext() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)
        binding.skip.setOnClickListener { openNext() }
        uiHandler.postDelayed(next, 2000)
    }

    private fun openNext() {
        // Drops the delayed run after a skip; the isFinishing check stops a second launch from
        // repeat taps or after back.
        uiHandler.removeCallbacks(next)
        if (isFinishing) {
            return
        }
        if (LoginHelper.getSavedLoginInfo() != null) {
            MainActivity.start(this)
        } else {
            LoginSelectionActivity.start(this)
        }
        finish()
    }
}
