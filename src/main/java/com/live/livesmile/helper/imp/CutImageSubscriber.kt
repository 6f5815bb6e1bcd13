/*
 * Receives single-image result events from the gallery bus and only writes a fixed debug log line,
 * ignoring the event itself.
 */
package com.live.livesmile.helper.imp

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent
import com.jalnonix.utils.view_util.kontlin_class.printLogD

class CutImageSubscriber : RxBusResultDisposable<ImageRadioResultEvent>() {
    override fun onEvent(t: ImageRadioResultEvent?) {
        printLogD("aPieceOfImageSelectCut", "aPieceOfImageSelectCut")
    }
}
