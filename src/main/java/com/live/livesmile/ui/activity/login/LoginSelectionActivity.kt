/*
 * Fullscreen entry screen offering phone, WeChat and QQ login plus a link to the user agreement.
 * Phone opens LoginActivity; WeChat and QQ go through QqLoginHelper, whose returned dialog is kept
 * so onStop and onDestroy can dismiss it if it is showing, and activity results are forwarded to
 * the same helper. Back sends the user to the home screen, and start() clears the existing task so
 * this screen becomes its root.
 */
package com.live.livesmile.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.ui.activity.WebViewActivity
import com.live.livesmile.view.loading.LoadingDialog

class LoginSelectionActivity : BasicActivity() {

    private var presenter: QqLoginHelper? = null
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_login_selection)
        presenter = QqLoginHelper(this)
        initListeners()
    }

    private fun initListeners() {
        val tvPhone = findViewById<TextView>(R.id.tvPhone)
        tvPhone.setOnClickListener {
            LoginActivity.start(this)
        }
        val ivWechat = findViewById<ImageView>(R.id.ivWechat)
        ivWechat.setOnClickListener {
            // The helper's returned dialog replaces the field, so the dismiss checks below act on
            // it.
            loadingDialog = presenter?.loginWithWeChat()
        }
        val ivQQ = findViewById<ImageView>(R.id.ivQQ)
        ivQQ.setOnClickListener {
            loadingDialog = presenter?.loginWithQq()
        }
        val tvAgreement = findViewById<TextView>(R.id.tvAgreement)
        tvAgreement.setOnClickListener({
            WebViewActivity.start(this@LoginSelectionActivity, ApiConfig.userAgreementUrl(), "用户协议")
        })
    }


    /**
     * Dismisses a showing dialog whenever the screen leaves the foreground, for example while a
     * WeChat or QQ screen is open.
     */
    override fun onStop() {
        super.onStop()
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter?.onQqActivityResult(requestCode, resultCode, data)
    }

    /**
     * After the normal back handling, a home intent is launched so the user lands on the launcher.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val home = Intent(Intent.ACTION_MAIN)
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        home.addCategory(Intent.CATEGORY_HOME)
        startActivity(home)
    }

    companion object {

        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, LoginSelectionActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes the activities already in the task, and
            // NEW_TASK also lets a non-activity context start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // With a null context nothing is started.
            context?.startActivity(intent)
        }
    }
}
