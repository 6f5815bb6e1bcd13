package com.live.livesmile.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils

import com.google.gson.Gson
import com.live.livesmile.R
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.RegisterBean
import com.live.livesmile.databinding.ActivityCompleteBinding
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.utils.ToastUtils
import com.live.livesmile.utils.UploadFileToCosUtils
import com.live.livesmile.view.loading.LoadingDialog

/** A new account completes its nickname and avatar, then registers and signs in (QqLoginHelper.registerOrLogin). */
class LoginCompleteActivity : BasicActivity() {

    private lateinit var binding: ActivityCompleteBinding
    private lateinit var bean: RegisterBean
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bean = Gson().fromJson(intent.getStringExtra("bean"), RegisterBean::class.java)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_complete, null, false)
        setContentViewWithTitle(binding.root, true, "完善资料")
        loadingDialog = LoadingDialog(this)
        binding.editText.setText(bean.nickName)
        bean.avatar?.let { binding.ivHeader.loadSmileAvatar(it) }
        binding.rlHeader.setOnClickListener {
            AppHelper.pickAvatar(ResultCallback { _, path, _ -> if (path != null) uploadAvatar(path) })
        }
        binding.actionButton.setOnClickListener { complete() }
    }

    private fun uploadAvatar(path: String) {
        loadingDialog?.show()
        val paths = arrayListOf(path)
        UploadFileToCosUtils.startWithMessage(paths, "0", "0", object : UploadFileToCosUtils.UploadFileInterface {
            override fun onSuccess(uploadEnd: ArrayList<UploadFileToCosUtils.UploadModel>?, errorMessage: String?) {
                loadingDialog?.dismiss()
                if (errorMessage != null) {
                    ToastUtils.showToast("文件上传失败，请重试")
                    return
                }
                bean.avatar = uploadEnd!![0].cosfilePath
                binding.ivHeader.loadSmileAvatar(bean.avatar)
            }
        })
    }

    private fun complete() {
        val nickname = binding.editText.text.toString().trim()
        binding.tvWarn.text = when {
            TextUtils.isEmpty(bean.avatar) -> "请上传头像"
            TextUtils.isEmpty(nickname) -> "请输入昵称"
            else -> ""
        }
        if (binding.tvWarn.text.isNotEmpty()) {
            return
        }
        bean.nickName = nickname
        QqLoginHelper(this).registerOrLogin(bean, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?, bean: RegisterBean?, type: Int) {
            val intent = Intent(activity, LoginCompleteActivity::class.java)
            intent.putExtra("bean", Gson().toJson(bean))
            intent.putExtra("type", type)
            activity?.startActivity(intent)
        }
    }
}
