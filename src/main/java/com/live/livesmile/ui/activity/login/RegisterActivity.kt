/*
 * Drives registration and password reset for a phone, and defines the post helper that
 * LoginCompleteActivity also calls. The code button validates the phone, asks checkAccount whether
 * it has an account, then requests the SMS and starts a countdown only when that succeeds. submit
 * validates phone, password and code, then posts to forgetPassword or register. A new registration
 * passes its phone and hashed password on to LoginCompleteActivity. The WeChat and QQ buttons hand
 * off to QqLoginHelper, which can also replace the loading dialog the requests use.
 */
package com.live.livesmile.ui.activity.login

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils

import com.jalnonix.utils.view_util.Md5
import com.jalnonix.utils.view_util.TimerHelper
import com.jalnonix.utils.view_util.utils.StringUtils
import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.RegisterBean
import com.live.livesmile.bean.java_class.ResultBean
import com.live.livesmile.bean.java_class.UserBean
import com.live.livesmile.databinding.ActivityRigiseterBinding
import com.live.livesmile.url_interface.HttpInterFace
import com.live.livesmile.utils.PasswordToggleUtils
import com.live.livesmile.utils.ToastUtils
import com.live.livesmile.utils.WarnUtils
import com.live.livesmile.view.loading.LoadingDialog
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel

import java.util.TimerTask

import okhttp3.Call

/** Registers a phone (type 1) or resets its password (type 0): extra "type". */
class RegisterActivity : BasicActivity() {

    private lateinit var binding: ActivityRigiseterBinding
    /**
     * Handles the WeChat and QQ buttons and receives the QQ result in onActivityResult.
     */
    private var presenter: QqLoginHelper? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Replaced by each countdown; onDestroy cancels the latest one so its task stops touching
     * views.
     */
    private var timer: TimerHelper? = null
    private var passwordVisible = false
    /**
     * Defaults to 1, registration, when the extra is missing.
     */
    private var type = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getIntExtra("type", 1)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_rigiseter, null, false)
        setContentViewWithTitle(binding.root, true, if (type == 1) "注册" else "忘记密码")
        binding.loginButton.text = if (type == 1) "注册" else "确定"
        presenter = QqLoginHelper(this)
        loadingDialog = LoadingDialog(this)
        binding.rlGet.setOnClickListener { requestCode() }
        binding.loginButton.setOnClickListener { submit() }
        binding.ivChangePsState.setOnClickListener {
            PasswordToggleUtils.togglePasswordVisibility(binding.etAccountInput, binding.ivChangePsState,
                    R.mipmap.unseen, R.mipmap.seeing, passwordVisible)
            // The toggle gets the state from before the tap, then the flag is flipped to match the
            // field.
            passwordVisible = !passwordVisible
        }
        // The helper's returned dialog replaces the screen's own, so later requests and onDestroy
        // use it, or none if it returns null.
        binding.bottomLogin.ivWechat.setOnClickListener { loadingDialog = presenter?.loginWithWeChat() }
        binding.bottomLogin.ivQQ.setOnClickListener { loadingDialog = presenter?.loginWithQq() }
    }

    /** The phone, checked as LoginActivity checks it (its message under the field), or null. */
    private fun checkedPhone(): String? {
        val phone = binding.etPhoneInput.text.toString().trim()
        binding.tvHeader.text = when {
            TextUtils.isEmpty(phone) -> "请输入手机号"
            !StringUtils.isPhoneNumber(phone) -> "请输入正确的手机号"
            else -> ""
        }
        return if (binding.tvHeader.text.isEmpty()) phone else null
    }

    /** The code button: a registered phone (type 1) or an unknown one (type 0) is refused, else the SMS is sent. */
    private fun requestCode() {
        val phone = checkedPhone() ?: return
        post<ResultBean>(loadingDialog, ApiConfig.checkAccountUrl(), hashMapOf("token" to phone)) { taken ->
            if (taken.isResult == (type == 1)) {
                binding.tvHeader.text = if (type == 1) "该手机号已注册" else "该手机号未注册"
                return@post
            }
            // The countdown starts only when the SMS request succeeds.
            post<ResultBean>(loadingDialog, ApiConfig.sendCaptchaUrl(), hashMapOf("token" to phone)) { countDown(60) }
        }
    }

    private fun countDown(seconds: Int) {
        var left = seconds
        // The button stays disabled until the countdown ends, so only one timer runs at a time.
        binding.rlGet.isEnabled = false
        binding.tvTime.text = "${left}s"
        timer = TimerHelper(1000)
        timer?.startTimer(object : TimerTask() {
            // The work is posted to the UI thread because it changes views.
            override fun run() = runOnUiThread {
                // left is lowered before the test. From 60, the first tick shows 59s. The sixtieth
                // tick reaches 0, shows 重新获取, cancels the timer and re-enables the button.
                binding.tvTime.text = if (--left > 0) "${left}s" else "重新获取"
                if (left <= 0) {
                    timer?.cancle()
                    binding.rlGet.isEnabled = true
                }
            }
        })
    }

    private fun submit() {
        // A bad phone returns before the other fields are checked, so their old warnings stay.
        val phone = checkedPhone() ?: return
        val password = binding.etAccountInput.text.toString().trim()
        val code = binding.etVerification.text.toString().trim()
        // The password and code warnings are both set before the return, so both can show at once.
        binding.tvTip.text = when {
            TextUtils.isEmpty(password) -> "请输入密码"
            // A password must have at least six characters and pass StringUtils.isPassword.
            password.length < 6 || !StringUtils.isPassword(password) -> "密码格式错误"
            else -> ""
        }
        binding.tvVerificationWrong.text = if (TextUtils.isEmpty(code)) "请输入验证码" else ""
        if (binding.tvTip.text.isNotEmpty() || binding.tvVerificationWrong.text.isNotEmpty()) {
            return
        }
        // The password is sent only as its Md5.getSha1 digest under secret, with the phone as
        // token.
        val params = hashMapOf("token" to phone, "secret" to Md5.getSha1(password), "captcha" to code)
        // Type 0 resets the password and ends the screen; any other type registers.
        if (type == 0) {
            post<ResultBean>(loadingDialog, ApiConfig.forgetPasswordUrl(), params) {
                ToastUtils.showToast("密码已重置，请登录")
                finish()
            }
            return
        }
        post<UserBean>(loadingDialog, ApiConfig.registerUrl(), params) {
            // a new account goes on to complete its profile, as LoginActivity's LOGIN_COMPLETE_WHAT does
            val bean = RegisterBean()
            bean.phone = phone
            bean.pwd = Md5.getSha1(password)
            bean.type = QqLoginHelper.LOGIN_COMPLETE_WHAT
            // With type 0, LoginCompleteActivity collects the nickname and avatar, then calls
            // registerOrLogin with this bean.
            LoginCompleteActivity.start(this, bean, 0)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed on for the QQ sign-in flow.
        presenter?.onQqActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancle()
        loadingDialog?.dismiss()
    }

    companion object {
        fun start(context: Context?, type: Int) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }
}

/** Posts to the server behind the loading dialog; a refusal's message is shown, a reply hands its payload on. */
internal inline fun <reified T> post(loadingDialog: LoadingDialog?, url: String, params: Map<String, String>, crossinline done: (T) -> Unit) {
    // A null dialog means the request runs without one.
    loadingDialog?.show()
    OkHttpUtils.post().url(url).params(params).build().execute(object : Callback<BaseModel<T>>() {
        override fun onError(call: Call?, e: Exception) {
            loadingDialog?.dismiss()
            WarnUtils.showAppToast("请求失败，请检查网络")
        }

        override fun onResponse(response: BaseModel<T>?) {
            loadingDialog?.dismiss()
            // Any non-empty message is shown and stops the payload, even with an OK code: c OK
            // with m "成功" shows 成功, and done is not called. Only an empty message with
            // HTTP_RESULT_OK calls done, and a null response does nothing.
            if (!TextUtils.isEmpty(response?.m)) {
                ToastUtils.showToast(response?.m!!)
            } else if (response?.c == HttpInterFace.HTTP_RESULT_OK) {
                done(response.p)
            }
        }
    })
}
