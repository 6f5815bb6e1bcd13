/*
 * Switches R.id.mainContainer between fragments keyed by tab view ids. Each fragment is built once
 * by its factory and tagged with its tab id, then only hidden or shown on later clicks. onCreate
 * also starts the user-info and system-config loads, and start opens this screen as the root of a
 * fresh task.
 */
package com.live.livesmile.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import com.live.livesmile.R
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.ui.fragment.kotlin_class.TotalVideoImageContainerFragment
import com.live.livesmile.ui.fragment.kotlin_class.MessageFragment
import com.live.livesmile.ui.fragment.kotlin_class.MeFragment
import com.live.livesmile.ui.fragment.kotlin_class.OnLineFragment

/** The home of a signed-in user: the main tabs over one fragment container. */
class MainActivity : BasicActivity() {

    /**
     * Insertion order is kept, so the first key, R.id.tabOnline, is the tab shown on creation.
     */
    private val tabs = linkedMapOf<Int, () -> Fragment>(
        R.id.tabOnline to { OnLineFragment() },
        R.id.tabDynamic to { TotalVideoImageContainerFragment() },
        R.id.tabMessage to { MessageFragment() },
        R.id.tabMe to { MeFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        AppHelper.getUserInfoLoader().load(null)
        AppHelper.getSystemConfigLoader().loadSystemConfig(null)
        for (tab in tabs.keys) {
            findViewById<View>(tab).setOnClickListener { showTab(tab) }
        }
        tabs.keys.firstOrNull()?.let { showTab(it) }
    }

    private fun showTab(tab: Int) {
        val tag = tab.toString()
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding every fragment first leaves only the chosen tab visible, whatever was shown
        // before.
        for (fragment in supportFragmentManager.fragments) {
            transaction.hide(fragment)
        }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.mainContainer, tabs[tab]!!(), tag)
        } else {
            transaction.show(fragment)
        }
        // Runs the transaction at once, so a quick second click already finds this fragment by tag
        // instead of adding a copy.
        transaction.commitNow()
        for (id in tabs.keys) {
            findViewById<View>(id).isSelected = id == tab
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context?.startActivity(intent)
        }
    }
}
