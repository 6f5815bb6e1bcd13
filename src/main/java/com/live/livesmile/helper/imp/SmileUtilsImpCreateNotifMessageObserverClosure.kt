package com.live.livesmile.helper.imp

import com.live.livesmile.helper.observable.TemplateObservable
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.CustomNotification

internal object SmileUtilsImpCreateNotifMessageObserverClosure : Observer<CustomNotification> {
    override fun onEvent(it: CustomNotification) {
        SmileUtilsImp.customNotifiObservable.notifyChanged(TemplateObservable.createNotifMessage(it))
    }

}
