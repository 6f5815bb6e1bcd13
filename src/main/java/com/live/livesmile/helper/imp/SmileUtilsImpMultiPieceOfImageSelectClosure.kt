package com.live.livesmile.helper.imp

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent
import com.live.livesmile.helper.callback.ResultCallback

//以下是选择多个图片的类

// 1. onEvent是实现选择图片
class SmileUtilsImpMultiPieceOfImageSelectClosure(private val imageSelectCallback: ResultCallback) : RxBusResultDisposable<ImageMultipleResultEvent>() {
    override fun onEvent(t: ImageMultipleResultEvent?) {
        if (t?.result.isNullOrEmpty()) {//空的
            imageSelectCallback.onResult(0, null, -1);
        } else {//不是空
            val result = ArrayList<String>();
            t!!.result.forEach {
                result.add(it.originalPath);
            }
            imageSelectCallback.onResult(0, result, 0);
        }
    }
}
