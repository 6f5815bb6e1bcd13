/*
 * Phone-and-password login screen: it checks the two fields, posts the phone number and a hashed
 * password to the login endpoint and, on a success code, signs in to the nimlib SDK through
 * AppHelper before opening MainActivity. LoginCallback completes the flow once the SDK answers,
 * writing uid, session key, SDK token and reg type into shared preferences and DomainInfoLoader,
 * so both the HTTP call and the SDK login must succeed before the screen closes. WeChat and QQ
 * buttons go to QqLoginHelper, which also receives onActivityResult. loadingDialog is shared by
 * these paths and is dismissed when the HTTP call ends, in the SDK callbacks and in onDestroy.
 */
package com.live.livesmile.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.jalnonix.utils.view_util.EDLog
import com.jalnonix.utils.view_util.Md5
import com.jalnonix.utils.view_util.utils.StringUtils
import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.RegisterBean
import com.live.livesmile.bean.java_class.UserBean
import com.live.livesmile.handler.WeakReferenceHandler
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.helper.DomainInfoLoader
import com.live.livesmile.ui.activity.MainActivity
import com.live.livesmile.url_interface.HttpInterFace
import com.live.livesmile.utils.ActivityStateUtils
import com.live.livesmile.utils.PasswordToggleUtils
import com.live.livesmile.utils.ToastUtils
import com.live.livesmile.utils.WarnUtils
import com.live.livesmile.view.loading.LoadingDialog
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel

import okhttp3.Call
import okhttp3.Response

import org.jetbrains.anko.startActivity

class LoginActivity : BasicActivity(), View.OnClickListener {

    private var presenter: QqLoginHelper? = null
    /**
     * Starts as the dialog built in initLoadingDialog, but a WeChat or QQ click replaces it with
     * whatever QqLoginHelper returns, which may be null.
     */
    private var loadingDialog: LoadingDialog? = null
    private var handler: LoginHandler? = null
    /**
     * Holds the state the next toggle starts from; false means the password is treated as hidden.
     */
    private var passwordVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_login, null)
        setContentViewWithTitle(view, true, "登录")
        presenter = QqLoginHelper(this)
        handler = LoginHandler(this)
        initHeader()
        initLoadingDialog()
        initListeners()
    }

    private fun initHeader() {
        backButton?.setImageResource(R.mipmap.back_off)
        backButton?.setOnClickListener { onBackPressed() }
    }

    /** 初始化LoadingDialog */
    private fun initLoadingDialog() {
        loadingDialog = LoadingDialog(this)
    }

    private fun initListeners() {
        findViewById<View>(R.id.btComplete).setOnClickListener(this)
        findViewById<View>(R.id.ivWechat).setOnClickListener(this)
        findViewById<View>(R.id.ivQQ).setOnClickListener(this)
        findViewById<View>(R.id.buttonRegister).setOnClickListener(this)
        findViewById<View>(R.id.ivPasswordState).setOnClickListener(this)
        findViewById<View>(R.id.imageView4).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so no branch runs.
        when (v?.getId()) {
            R.id.btComplete -> attemptLogin()
            R.id.ivWechat -> {
                loadingDialog = presenter?.loginWithWeChat()
            }
            R.id.ivQQ -> {
                loadingDialog = presenter?.loginWithQq()
            }
            R.id.buttonRegister -> openRegister()
            R.id.ivPasswordState -> togglePasswordVisibility()
            R.id.imageView4 -> openForgotPassword()
        }
    }

    private fun openRegister() {
        // RegisterActivity serves both flows; 1 is passed for registration here and 0 for the
        // forgot-password entry below.
        RegisterActivity.start(this@LoginActivity, 1)
    }

    private fun openForgotPassword() {
        RegisterActivity.start(this@LoginActivity, 0)
    }

    private fun attemptLogin() {
        // Both values are trimmed, so surrounding spaces are stripped before they are checked and
        // sent.
        val phoneNumber = findViewById<EditText>(R.id.etPhoneNumber).text.toString().trim()
        val password = findViewById<EditText>(R.id.etPassword).text.toString().trim()
        // The checks run in order and stop at the first failure, each writing its message into the
        // error TextView for its field.
        if (TextUtils.isEmpty(phoneNumber)) {
            findViewById<TextView>(R.id.tvPhoneWrong).text = "请输入手机号"
            return
        }
        if (!StringUtils.isPhoneNumber(phoneNumber)) {
            findViewById<TextView>(R.id.tvPhoneWrong).text = "请输入正确的手机号"
            return
        }
        if (TextUtils.isEmpty(password)) {
            findViewById<TextView>(R.id.tvPasswordWrong).text = "请输入密码"
            return
        }
        // The length check comes before the format check, so a five-character input such as abc12
        // stops here.
        if (password.length < 6) {
            findViewById<TextView>(R.id.tvPasswordWrong).text = "密码格式错误"
            return
        }
        if (!StringUtils.isPassword(password)) {
            findViewById<TextView>(R.id.tvPasswordWrong).text = "密码格式错误"
            return
        }
        requestLogin(phoneNumber, password)
    }

    private fun togglePasswordVisibility() {
        // The current state is passed in and only flipped after the call, so passwordVisible stays
        // in step with what the helper was last told.
        PasswordToggleUtils.togglePasswordVisibility(
                findViewById(R.id.etPassword),
                findViewById(R.id.ivPasswordState),
                R.mipmap.unseen,
                R.mipmap.seeing,
                passwordVisible
        )
        passwordVisible = !passwordVisible
    }

    private fun requestLogin(phoneNumber: String, password: String) {
        // The dialog is shown before the request and dismissed in both onError and onResponse.
        loadingDialog?.show()
        val params = HashMap<String, String>()
        // The phone number is sent under the token key, and the password is sent only as the
        // Md5.getSha1 result, never as typed.
        params["token"] = "" + phoneNumber
        params["secret"] = "" + Md5.getSha1(password)
        EDLog.i("")
        val call = OkHttpUtils.post()
                .url(ApiConfig.loginUrl())
                .params(params)
                .build()
        call.execute(object : Callback<BaseModel<UserBean>>() {
            // Only delegates to the base parsing.
            override fun parseNetworkResponse(response: Response): BaseModel<UserBean>? {
                return super.parseNetworkResponse(response)
            }

            // Covers transport failures; the user sees a generic network toast.
            override fun onError(call: Call?, e: Exception) {
                loadingDialog?.dismiss()
                WarnUtils.showAppToast("请求失败，请检查网络")
            }

            override fun onResponse(response: BaseModel<UserBean>?) {
                loadingDialog?.dismiss()
                // Any non-empty m ends the flow after a toast, even when c holds the success code.
                if (!TextUtils.isEmpty(response?.m)) {
                    ToastUtils.showToast(response?.m!!)
                    return
                }
                if (response != null) {
                    // Only HTTP_RESULT_OK moves on to the SDK login; any other code with an empty
                    // m just leaves the dialog dismissed.
                    if (response.c == HttpInterFace.HTTP_RESULT_OK) {
                        val userBean = response.p
                        // The SDK login uses uid and wy_password from the server's reply.
                        val loginInfo = LoginInfo(userBean.uid, userBean.wy_password)
                        // userBean is handed to the callback so its values can be saved once the
                        // SDK login succeeds.
                        AppHelper.login(loginInfo, LoginCallback(this@LoginActivity, userBean))
                    }
                }
            }
        })
    }

    /**
     * Receives the nimlib login result, holding the activity and the server's UserBean so it can
     * persist the session and leave the screen.
     */
    private class LoginCallback(private val activity: LoginActivity, private val userBean: UserBean) : RequestCallback<LoginInfo> {

        override fun onSuccess(param: LoginInfo) {
            handleLoginInfo(param)
        }

        /**
         * If the activity is already destroyed nothing is saved and no screen is opened.
         */
        private fun handleLoginInfo(param: LoginInfo) {
            if (!ActivityStateUtils.isActivityDestroyed(activity)) {
                if (userBean != null) {
                    run {
                        // Session values go into shared preferences and DomainInfoLoader before
                        // AppHelper.initHttpParams() runs, and MainActivity starts only after all
                        // of them are set.
                        val helper = AppHelper.getSpHelper()
                        helper.put("user_uid", userBean.uid)
                        helper.put("session_key", userBean.session_key)
                        // This token comes from the SDK's LoginInfo, not from userBean.
                        helper.put("wy_token_password", param.token)
                        helper.put("reg_type", userBean.reg_type)
                        DomainInfoLoader.getInstance().cachedUid = userBean.uid
                        DomainInfoLoader.getInstance().cachedSessionKey = userBean.session_key
                        AppHelper.initHttpParams()
                        AppHelper.setLoginInfo(param)
                        MainActivity.start(activity)
                    }
                }
                // MainActivity is already started at this point, so finishing removes the login
                // screen from the back stack.
                if (activity != null) {
                    activity.loadingDialog?.dismiss()
                    activity.finish()
                }
            }
        }


        /**
         * The error code is ignored; failure and exception both show the same retry toast.
         */
        override fun onFailed(code: Int) {
            if (!ActivityStateUtils.isActivityDestroyed(activity)) {
                if (activity != null) {
                    activity.loadingDialog?.dismiss()
                    WarnUtils.showToast(activity, "登录网易云失败,请重试")
                }
            }
        }

        override fun onException(exception: Throwable) {
            if (!ActivityStateUtils.isActivityDestroyed(activity)) {
                if (activity != null) {
                    activity.loadingDialog?.dismiss()
                    WarnUtils.showToast(activity, "登录网易云失败,请重试")
                }
            }
        }
    }

    /**
     * Every result is passed to QqLoginHelper unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter?.onQqActivityResult(requestCode, resultCode, data)
    }

    private class LoginHandler(loginActivity: LoginActivity) : WeakReferenceHandler<LoginActivity>(loginActivity) {

        /**
         * For LOGIN_COMPLETE_WHAT the message's obj must be a RegisterBean, or the cast throws;
         * its type is set to that same constant before LoginCompleteActivity opens with 0.
         */
        override fun dispatchMessage(msg: Message, loginActivity: LoginActivity) {
            super.dispatchMessage(msg, loginActivity)
            if (msg.what == QqLoginHelper.LOGIN_COMPLETE_WHAT) {
                val bean = msg.obj as RegisterBean
                bean.type = QqLoginHelper.LOGIN_COMPLETE_WHAT
                LoginCompleteActivity.start(loginActivity, bean, 0)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * AppHelper.release() runs on every destroy, including after a successful login finishes the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        AppHelper.release()
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.startActivity<LoginActivity>()
        }
    }
}
