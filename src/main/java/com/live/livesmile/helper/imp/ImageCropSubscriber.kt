package com.live.livesmile.helper.imp

import com.jalnonix.utils.view_util.kontlin_class.printLogD
import com.live.livesmile.helper.callback.ResultCallback

class ImageCropSubscriber(private val callback: ResultCallback<String>?) : cn.finalteam.rxgalleryfinal.d.c<cn.finalteam.rxgalleryfinal.d.a.d>() {
    override fun a(result: cn.finalteam.rxgalleryfinal.d.a.d?) {
        if (callback != null) {
            if (result?.result?.originalPath != null && result?.result?.originalPath!!.isNotEmpty()) {
                callback.onResult(0, result?.result?.originalPath, 0)
            } else {
                callback.onResult(0, result?.result?.originalPath, -1)
            }
        }
        printLogD("选择的图片路径:", result?.result?.originalPath.toString())
    }
}
