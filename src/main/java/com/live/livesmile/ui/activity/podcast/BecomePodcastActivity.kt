/*
 * Shows the 成为主播 screen under a title bar. Its single button hands over to the next step and
 * closes this screen.
 */
package com.live.livesmile.ui.activity.podcast

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle

import com.live.livesmile.R
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.databinding.ActivityBecomePodcastBinding
import com.live.livesmile.ui.activity.login.LoginCompleteActivity

/** Becoming an anchor (the Me page's module 3): its button opens the application form (LoginCompleteActivity, type 2). */
class BecomePodcastActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityBecomePodcastBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_become_podcast, null, false)
        setContentViewWithTitle(binding.root, true, "成为主播")
        binding.button.setOnClickListener {
            // The null and the 2 are passed straight to LoginCompleteActivity.start, which decides
            // what they mean.
            LoginCompleteActivity.start(this, null, 2)
            // Finishing after the start call takes this screen off the back stack, so pressing
            // back from the next screen skips it.
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context makes start do nothing.
            context?.startActivity(Intent(context, BecomePodcastActivity::class.java))
        }
    }
}
