package com.live.livesmile.ui.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle

import com.live.livesmile.R
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.databinding.ActivityUserHomeBinding

/** A user's home page: extra "user_id". */
class UserHomeActivity : BasicActivity() {

    private var binding: ActivityUserHomeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_home)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, userId: String?) {
            val intent = Intent(context, UserHomeActivity::class.java)
            intent.putExtra("user_id", userId)
            context?.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context?, userId: String?) {
            start(context, userId)
        }
    }
}
