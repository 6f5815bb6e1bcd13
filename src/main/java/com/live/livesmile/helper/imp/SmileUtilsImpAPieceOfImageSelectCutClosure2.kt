package com.live.livesmile.helper.imp

import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener
import com.jalnonix.utils.view_util.kontlin_class.printLogD
import com.live.livesmile.helper.callback.ResultCallback
import java.io.File

//以下是选择一个图片和裁切的类

// 1. cropAfter,裁切后的方法
// 2. isActivityFinish,是否退出当前activity
class SmileUtilsImpAPieceOfImageSelectCutClosure2(private val imageSelectCallback: ResultCallback?) : IRadioImageCheckedListener {

    override fun cropAfter(t: Any?) {
        printLogD("选择的图片路径:", "")
        if (imageSelectCallback != null) {
            var file: File = t as File;
            imageSelectCallback.onResult(0, file.absolutePath, 0);
        }
    }

    override fun isActivityFinish(): Boolean {
        if (imageSelectCallback != null) {
            imageSelectCallback.onResult(0, null, -1);
        }
        printLogD("选择的图片路径:", "")
        return true
    }
}
