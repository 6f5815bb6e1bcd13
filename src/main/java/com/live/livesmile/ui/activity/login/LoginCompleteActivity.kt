package com.live.livesmile.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle

import com.live.livesmile.R
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.RegisterBean
import com.live.livesmile.databinding.ActivityCompleteBinding

/** A new account completes its nickname and avatar. */
class LoginCompleteActivity : BasicActivity() {

    private var binding: ActivityCompleteBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?, bean: RegisterBean?, type: Int) {
            val intent = Intent(activity, LoginCompleteActivity::class.java)
            intent.putExtra("type", type)
            activity?.startActivity(intent)
        }
    }
}
