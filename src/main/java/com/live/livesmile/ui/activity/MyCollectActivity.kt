/*
 * Hosts a TotalVideoImageContentFragment under a title bar, built from a FragmentPagerModel titled
 * 喜欢 with type 5 and a null third argument.
 */
package com.live.livesmile.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.live.livesmile.R
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.local_model.FragmentPagerModel
import com.live.livesmile.ui.fragment.kotlin_class.TotalVideoImageContentFragment

/** 我的喜欢: the moments the signed-in user liked (the moments page of type 5, Circle/myLike). */
class MyCollectActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_my_collect, null)
        setContentViewWithTitle(view, true, "我的喜欢")
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second copy in collectContainer.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.collectContainer, TotalVideoImageContentFragment.newInstance(FragmentPagerModel("喜欢", 5, null)))
                    .commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context makes start do nothing.
            context?.startActivity(Intent(context, MyCollectActivity::class.java))
        }
    }
}
