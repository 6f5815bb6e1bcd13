/*
 * Logs the original path of the image in a single-image result event; a null event or result is
 * logged as the text null.
 */
package com.live.livesmile.helper.imp

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent
import com.jalnonix.utils.view_util.kontlin_class.printLogD

class ImageSelectSubscriber : RxBusResultDisposable<ImageRadioResultEvent>() {
    override fun onEvent(imageRadioResultEvent: ImageRadioResultEvent?) {
        printLogD("选择的图片路径:", imageRadioResultEvent?.result?.originalPath.toString())
    }
}
