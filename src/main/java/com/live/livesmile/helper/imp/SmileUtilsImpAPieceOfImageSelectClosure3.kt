package com.live.livesmile.helper.imp

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent
import com.jalnonix.utils.view_util.kontlin_class.printLogD
import com.live.livesmile.helper.callback.ResultCallback

//以下是选择一个图片的类

// 1. onEvent是实现选择图片
class SmileUtilsImpAPieceOfImageSelectClosure3(private val imageSelectCallback: ResultCallback?) : RxBusResultDisposable<ImageRadioResultEvent>() {
    override fun onEvent(resturn: ImageRadioResultEvent?) {
        if (imageSelectCallback != null) {
            if (resturn?.result?.originalPath == null || resturn.result.originalPath.isEmpty()) {
                imageSelectCallback.onResult(0, resturn?.result?.originalPath, -1)
            } else {//不是空
                imageSelectCallback.onResult(0, resturn?.result?.originalPath, 0);
            }
        }
        printLogD("选择的图片路径:", resturn?.result?.originalPath.toString());
    }
}
