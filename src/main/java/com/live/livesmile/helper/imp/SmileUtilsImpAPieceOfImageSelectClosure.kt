package com.live.livesmile.helper.imp

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent
import com.jalnonix.utils.view_util.kontlin_class.printLogD

//以下是选择一个图片的类

// 1. onEvent只打印选择的图片路径
class SmileUtilsImpAPieceOfImageSelectClosure : RxBusResultDisposable<ImageRadioResultEvent>() {
    override fun onEvent(resturn: ImageRadioResultEvent?) {
        printLogD("选择的图片路径:", resturn?.result?.originalPath.toString());


    }
}
