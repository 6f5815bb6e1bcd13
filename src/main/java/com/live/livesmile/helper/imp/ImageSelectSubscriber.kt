package com.live.livesmile.helper.imp

import com.jalnonix.utils.view_util.kontlin_class.printLogD

class ImageSelectSubscriber : cn.finalteam.rxgalleryfinal.d.c<cn.finalteam.rxgalleryfinal.d.a.d>() {
    override fun a(imageRadioResultEvent: cn.finalteam.rxgalleryfinal.d.a.d?) {
        printLogD("选择的图片路径:", imageRadioResultEvent?.result?.originalPath.toString())
    }
}
