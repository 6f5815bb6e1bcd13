package com.live.livesmile.helper.imp

import cn.finalteam.rxgalleryfinal.ui.a_2
import com.jalnonix.utils.view_util.kontlin_class.printLogD
import com.live.livesmile.helper.callback.ResultCallback
import java.io.File

class ImagePickListener(private val callback: ResultCallback<String>?) : cn.finalteam.rxgalleryfinal.ui.a.b {
    override fun a(result: Any?) {
        printLogD("选择的图片路径:", "")
        if (callback != null) {
            callback.onResult(0, (result as File).absolutePath, 0)
        }
        a_2.a().a(null)
    }

    override fun a(): Boolean {
        if (callback != null) {
            callback.onResult(0, null, -1)
        }
        a_2.a().a(null)
        printLogD("选择的图片路径:", "")
        return true
    }
}
