/*
 * Reports the original path of a single selected video to an optional callback, with status 0 for
 * a non-empty path and -1 otherwise, then logs the path.
 */
package com.live.livesmile.helper.imp

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent
import com.jalnonix.utils.view_util.kontlin_class.printLogD
import com.live.livesmile.helper.callback.ResultCallback

class VideoSelectSubscriber(private val callback: ResultCallback<String>?) : RxBusResultDisposable<ImageRadioResultEvent>() {
    override fun onEvent(result: ImageRadioResultEvent?) {
        if (callback != null) {
            if (result?.result?.originalPath != null && result?.result?.originalPath!!.isNotEmpty()) {
                callback.onResult(0, result?.result?.originalPath, 0)
            } else {
                // Null or empty paths are forwarded unchanged together with the failure status.
                callback.onResult(0, result?.result?.originalPath, -1)
            }
        }
        printLogD("选择的视频路径:", result?.result?.originalPath.toString())
    }
}
