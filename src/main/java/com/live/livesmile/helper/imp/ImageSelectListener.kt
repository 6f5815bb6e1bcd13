/*
 * Receives single-image pick outcomes from the shared gallery listener: a cropped File is reported
 * as its absolute path with status 0, while finishing the screen reports null with status -1.
 */
package com.live.livesmile.helper.imp

import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener
import com.jalnonix.utils.view_util.kontlin_class.printLogD
import com.live.livesmile.helper.callback.ResultCallback
import java.io.File

class ImageSelectListener(private val callback: ResultCallback<String>?) : IRadioImageCheckedListener {
    override fun cropAfter(result: Any?) {
        printLogD("选择的图片路径:", "")
        if (callback != null) {
            callback.onResult(0, (result as File).absolutePath, 0)
        }
        // Each outcome unregisters this listener, so a fresh instance must be registered before
        // the next pick.
        RxGalleryListener.getInstance().setRadioImageCheckedListener(null)
    }

    override fun isActivityFinish(): Boolean {
        if (callback != null) {
            callback.onResult(0, null, -1)
        }
        RxGalleryListener.getInstance().setRadioImageCheckedListener(null)
        printLogD("选择的图片路径:", "")
        return true
    }
}
