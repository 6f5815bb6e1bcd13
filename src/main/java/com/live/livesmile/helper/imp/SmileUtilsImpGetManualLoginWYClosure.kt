package com.live.livesmile.helper.imp

import com.jalnonix.utils.view_util.kontlin_class.printLogD
import com.jalnonix.utils.view_util.kontlin_class.printLogE
import com.live.livesmile.helper.SmileInit
import com.live.livesmile.helper.mipush.NotificationHelper
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo

/**
 * 手动登录,此属性可能为空
 *
 */
class SmileUtilsImpGetManualLoginWYClosure(private val requestCallback: RequestCallback<LoginInfo>?) : RequestCallback<LoginInfo> {

    override fun onSuccess(param: LoginInfo?) {
        printLogD(SmileInit::class.java, "网易登录成功")
        SmileUtilsImp.alreadyWY = true
        NotificationHelper.initMiPush(SmileUtilsImp.mContext!!)
        NotificationHelper.setAlias(param?.account!!)
        SmileUtilsImp.loginInfo = param;
        requestCallback?.onSuccess(param);
        SmileUtilsImp.initSessionKey();
    }

    override fun onFailed(code: Int) {
        SmileUtilsImp.alreadyWY = false
        printLogE(SmileInit::class.java, "网易登录失败code:$code")
        requestCallback?.onFailed(code);
    }

    override fun onException(exception: Throwable?) {
        SmileUtilsImp.alreadyWY = false
        printLogE(SmileInit::class.java, "网易登录失败:" + exception?.printStackTrace().toString())
        requestCallback?.onException(exception);
    }
}
