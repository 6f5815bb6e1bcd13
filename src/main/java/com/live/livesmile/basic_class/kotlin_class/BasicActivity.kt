/*
 * A base activity that sets up the window for drawing under the status bar and wires in analytics
 * before `super.onCreate`, then styles the status bar. When `showToolbar` is true at the time
 * `setContentView` runs, it installs a shared toolbar layout and places the caller's content below
 * it with weight 1. `setTitle` and the toolbar buttons only work after that call. Lifecycle owner
 * calls go through an overridable registry getter. On memory pressure it also trims Glide's image
 * cache, and it keeps a lazy id-to-view cache.
 */
package com.live.livesmile.basic_class.kotlin_class

import android.annotation.TargetApi
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.content.ComponentCallbacks2
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jalnonix.utils.view_util.kontlin_class.printLogE
import com.live.livesmile.R
import com.live.livesmile.bean.java_class.SmileUserInfo
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.utils.KeyboardAdjustHelper
import com.live.livesmile.utils.statusbar.StatusBarHelper
import com.live.livesmile.utils.statusbar.immersive.ImmersiveBarHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.oasisfeng.condom.CondomContext
import com.umeng.analytics.MobclickAgent

import java.util.ArrayList
import java.util.HashMap

/**
 * Results from `ResultCallback` are cast and handed to `handleResult`, which subclasses override.
 */
open class BasicActivity : AppCompatActivity(), LifecycleOwner, ResultCallback<Any?> {

    /**
     * Read only inside `setContentView`, so it must be set before that call; changing it
     * afterwards does not alter a layout already installed.
     */
    private var showToolbar = false
    private var titleView: TextView? = null
    /**
     * Stays null unless the toolbar layout was installed, so callers must handle null.
     */
    var backButton: ImageView? = null
        private set
    var headerDivider: View? = null
    /**
     * Fallback for `isDestroyedOrFinishing` below API 17, where the platform `isDestroyed` is not
     * used.
     */
    private var destroyed: Boolean = false
    private var mainHandler: Handler? = null
    private var actionBar: View? = null
    private var contentLayout: LinearLayout? = null
    protected var rightButton: ImageView? = null
        private set
    protected var rightButton2: ImageView? = null
        private set
    private var rightText: TextView? = null
    private val lifecycleRegistry = LifecycleRegistry(this)
    private var onlineStatusObservers: ArrayList<Observer<StatusCode>>? = null


    override fun getLifecycle(): Lifecycle {
        return getLifecycleRegistry()
    }

    /**
     * The cast accepts null, but a non-null value of any type other than `SmileUserInfo` throws
     * `ClassCastException` here.
     */
    override fun onResult(requestCode: Int, info: Any?, resultCode: Int) {
        handleResult(requestCode, info as SmileUserInfo?, resultCode)
    }

    open fun handleResult(requestCode: Int, info: SmileUserInfo?, resultCode: Int) {}

    /**
     * Created on first access and bound to the main looper; `onDestroy` drops it, so an access
     * after that creates a fresh handler.
     */
    protected val uiHandler: Handler
        get() {
            if (mainHandler == null) {
                mainHandler = Handler(mainLooper)
            }
            return mainHandler!!
        }

    fun setShowToolbar(showToolbar: Boolean) {
        this.showToolbar = showToolbar
    }

    fun setTitle(titleText: String) {
        titleView?.text = titleText
    }

    /**
     * Forces `showToolbar` to true before `setContentView` so the toolbar branch runs, then sets
     * the title, because `titleView` is only looked up in that branch.
     */
    fun setContentViewWithTitle(view: View, showToolbar: Boolean, titleText: String) {
        this.showToolbar = true
        setContentView(view)
        setTitle(titleText)
    }

    /**
     * Window flags must be applied before `super.onCreate`; API 21–22 get a fixed ARGB status bar
     * colour and later versions get a transparent one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = option
            if (Build.VERSION.SDK_INT in 21..22) {
                window.statusBarColor = Color.parseColor("#50000000")
            } else {
                window.statusBarColor = Color.TRANSPARENT
            }
        }
        MobclickAgent.setScenarioType(CondomContext.wrap(applicationContext, "MobclickAgent"), MobclickAgent.EScenarioType.E_UM_NORMAL)
        super.onCreate(savedInstanceState)
        // Runs after `super.onCreate`; subclasses can skip the status bar setup by returning false
        // from `isStatusBarEnabled`.
        if (isStatusBarEnabled()) {
            setupStatusBar()
        }
    }

    /**
     * Inflating with a null parent usually leaves `layoutParams` null, so a `MATCH_PARENT` params
     * object with weight 1 is made; params of a non-`LinearLayout` type cast to null and weight is
     * skipped. This variant never looks up `rightButton`, `rightText` or `rightButton2`, so they
     * stay null.
     */
    override fun setContentView(layoutResID: Int) {
        if (showToolbar) {
            super.setContentView(R.layout.activity_base_bar_layout)
            actionBar = findViewById(R.id.myActionBar)
            toolbar = findViewById(R.id.rootToolbar)
            titleView = findViewById(R.id.title)
            backButton = findViewById(R.id.back_btn)
            headerDivider = findViewById(R.id.dividerOther)
            backButton?.setOnClickListener { finish() }
            contentLayout = findViewById(R.id.rootViewContent)
            val contentView = LayoutInflater.from(this).inflate(layoutResID, null)
            val params: LinearLayout.LayoutParams? = if (contentView.layoutParams == null)
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            else contentView.layoutParams as? LinearLayout.LayoutParams
            params?.weight = 1f
            contentView.layoutParams = params
            contentLayout!!.addView(contentView)
        } else {
            super.setContentView(layoutResID)
        }
        // Attached on both paths, after the final content is in place.
        KeyboardAdjustHelper.attach(this)
    }

    private var toolbar: Toolbar? = null

    /**
     * Same wrapping as the resource-id variant, but it also binds `rightButton`, `rightText` and
     * `rightButton2` and sets `clipToPadding` on the content container.
     */
    override fun setContentView(view: View) {
        if (showToolbar) {
            super.setContentView(R.layout.activity_base_bar_layout)
            actionBar = findViewById(R.id.myActionBar)
            toolbar = findViewById(R.id.rootToolbar)
            titleView = findViewById(R.id.title)
            backButton = findViewById(R.id.back_btn)
            backButton?.setOnClickListener { finish() }
            rightButton = findViewById(R.id.rightButton)
            rightText = findViewById(R.id.rightText)
            headerDivider = findViewById(R.id.dividerOther)
            contentLayout = findViewById(R.id.rootViewContent)
            contentLayout!!.clipToPadding = true
            val params: LinearLayout.LayoutParams? = if (view.layoutParams == null)
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            else view.layoutParams as? LinearLayout.LayoutParams
            params?.weight = 1f
            view.layoutParams = params
            contentLayout!!.addView(view)
            rightButton2 = findViewById(R.id.ivRightButton2)
        } else {
            super.setContentView(view)
        }
        KeyboardAdjustHelper.attach(this)
    }

    fun setActionBarVisibility(visibility: Int) {
        actionBar?.visibility = visibility
    }

    /**
     * On API 17+ only the platform destroyed state counts; below that, either the local flag or
     * `isFinishing` returns true.
     */
    fun isDestroyedOrFinishing(): Boolean {
        return if (Build.VERSION.SDK_INT >= 17) activityDestroyed else destroyed || super.isFinishing()
    }

    @get:TargetApi(17)
    private val activityDestroyed: Boolean
        get() = super.isDestroyed()

    /**
     * Marks the activity destroyed and releases the handler and NIM observers before the
     * superclass teardown.
     */
    override fun onDestroy() {
        destroyed = true
        mainHandler = null
        unregisterOnlineStatusObservers()
        super.onDestroy()
    }

    open fun isStatusBarEnabled(): Boolean = true

    open fun getLifecycleRegistry(): LifecycleRegistry = lifecycleRegistry

    protected open fun isTouchTrackingEnabled(): Boolean = true

    private fun trackTouch(event: MotionEvent) {
    }

    /**
     * Passing false to `observeOnlineStatus` removes each stored observer; a null list does
     * nothing.
     */
    private fun unregisterOnlineStatusObservers() {
        if (onlineStatusObservers != null) {
            val count = onlineStatusObservers!!.size
            for (i in 0 until count) {
                NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(this.onlineStatusObservers!![i], false)
            }
        }
    }

    /**
     * On API 23+ this assignment replaces the `systemUiVisibility` flags set in `onCreate` with a
     * light status bar plus fullscreen layout. The status bar height is applied and light mode is
     * set on every API level.
     */
    protected fun setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersiveBarHelper.setStatusBarColor(this, R.color.colorPrimary)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = option
        } else {
            StatusBarHelper.setColor(this, 0, 100)
        }
        val statusBarHeight = ImmersiveBarHelper.getStatusBarHeight(this)
        ImmersiveBarHelper.applyStatusBarHeight(this, statusBarHeight)
        ImmersiveBarHelper.setActivityLightStatusBar(this, true)
        ImmersiveBarHelper.setWindowLightStatusBar(window, true)
    }


    /**
     * Always delegates to `super`, so touch tracking never consumes or changes events.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isTouchTrackingEnabled()) {
            trackTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Analytics session calls use a `CondomContext`-wrapped application context, matching the one
     * set up in `onCreate`.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(CondomContext.wrap(applicationContext, "MobclickAgent"))
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(CondomContext.wrap(applicationContext, "MobclickAgent"))
    }

    /**
     * `TRIM_MEMORY_UI_HIDDEN` clears Glide's whole memory cache first; `trimMemory` then runs for
     * every level, including that one.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
        printLogE("清理图片资源:", "原因:修剪图片内存空间")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
        printLogE("清理图片资源:", "原因:内存低")
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * The map is created on first use. A lookup that finds nothing stores null, and because null
     * is treated as a miss, `findViewById` runs again on the next call for that id.
     */
    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val hashMap = viewCache as HashMap<Int, View>
        var view: View? = hashMap[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            hashMap[viewId] = view
        }
        return view
    }

}
