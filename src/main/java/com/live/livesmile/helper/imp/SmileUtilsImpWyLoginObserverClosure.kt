package com.live.livesmile.helper.imp

import com.jalnonix.utils.view_util.kontlin_class.printLogD
import com.jalnonix.utils.view_util.kontlin_class.printLogE
import com.jalnonix.utils.view_util.kontlin_class.printLogI
import com.live.livesmile.helper.mipush.NotificationHelper
import com.live.livesmile.helper.observable.TemplateObservable
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.avchat.AVChatManager

/**
 * 登录状态观察者
 *
 */
internal object SmileUtilsImpWyLoginObserverClosure : Observer<StatusCode> {
    override fun onEvent(t: StatusCode?) {

        if (t?.wontAutoLogin()!!) {//不会再自动登录
            SmileUtilsImp.loginOut("自动登录失败，请从新登录");
        } else {
            when (t) {
                StatusCode.LOGINED -> {

                    AVChatManager.getInstance().observeIncomingCall(SmileUtilsImp.registerComingCallObserver(), true)
                    SmileUtilsImp.initSessionKey()
                    if (SmileUtilsImp.loginInfo != null) {
                        NotificationHelper.initMiPush(SmileUtilsImp.mContext!!)
                        NotificationHelper.setAlias(SmileUtilsImp.loginInfo?.account!!)
                        SmileUtilsImp.miPushRegisterStatusObservers.notifyChanged(TemplateObservable.createNotifMessage(true));
                    } else {
                        SmileUtilsImp.miPushRegisterStatusObservers.notifyChanged(TemplateObservable.createNotifMessage(false));
                    }
                    printLogI("-----网易 登录成功", t.name + "--code：" + t);
                    SmileUtilsImp.alreadyWY = true
                }
                StatusCode.PWD_ERROR -> {
                    // 密码错误
                    SmileUtilsImp.loginOut("登录过期，请从新登录");
                    printLogE("-----网易密码错误--", t.name + "--code：" + t)
                    SmileUtilsImp.alreadyWY = false
                }
                StatusCode.KICKOUT -> {
                    SmileUtilsImp.loginOut("在其他设备登录，已经被踢掉");
                    printLogE("-----网易账号被踢掉", t.name + "--code：" + t);
                    SmileUtilsImp.alreadyWY = false
                }
                StatusCode.UNLOGIN -> {

                }
                else -> {
                    printLogD("-----网易正在登录---登录事件name：", t.name + "--code：" + t)
                }
            }
        }
        var result = ArrayList<StatusCode>()
        result.add(t)
        SmileUtilsImp.loginStatusObservable.notifyChanged(result)
    }

}
