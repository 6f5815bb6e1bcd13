package com.live.livesmile.helper.imp

import com.live.livesmile.ui.activity.chat.avchat.AVChatActivity
import com.live.livesmile.ui.activity.chat.avchat.receiver.PhoneCallStateObserver
import com.live.livesmile.utils.ActivityIsTop
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.model.AVChatData

/**
 * 注册监听视频呼入的观察者
 */
internal object SmileUtilsImpRegisterComingCallObserverClosure : Observer<AVChatData> {
    override fun onEvent(it: AVChatData) {
        // AVChatActivity已在前台时，回复控制命令9并return
        if (ActivityIsTop.isForeground(SmileUtilsImp.mContext, AVChatActivity::class.java)) {
            AVChatManager.getInstance().sendControlCommand(it.chatId, 9.toByte(), null)
            return
        }
        // 如果在通话中，不能接听新的来电，回复控制命令9并return
        if (PhoneCallStateObserver.getInstance().phoneCallState != PhoneCallStateObserver.PhoneCallStateEnum.IDLE) {//判断是否是正常通话
            AVChatManager.getInstance().sendControlCommand(it.chatId, 9.toByte(), null)
            return
        }
        // 有网络来电
        AVChatActivity.call(SmileUtilsImp.mContext, it, AVChatActivity.FROM_BROADCASTRECEIVER)
    }
}
