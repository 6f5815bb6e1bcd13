package com.live.livesmile.helper.imp

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent

//以下是选择一个图片和裁切的类

// 1. onEvent不做处理，裁切结果由IRadioImageCheckedListener回调
class SmileUtilsImpAPieceOfImageSelectCutClosure : RxBusResultDisposable<ImageRadioResultEvent>() {
    override fun onEvent(resturn: ImageRadioResultEvent?) {
    }
}
