package com.live.livesmile.ui.activity.login

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle

import com.live.livesmile.R
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.databinding.ActivityRigiseterBinding

/** Registers a phone (type 1) or resets its password (type 0): extra "type". */
class RegisterActivity : BasicActivity() {

    private var binding: ActivityRigiseterBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rigiseter)
    }

    companion object {
        fun start(context: Context?, type: Int) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }
}
