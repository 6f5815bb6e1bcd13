/*
 * Collects the original paths of all media in a multiple-selection result event and passes them
 * with status 0, or passes null with status -1 when the event or its result is null or the list is
 * empty.
 */
package com.live.livesmile.helper.imp

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent
import com.live.livesmile.helper.callback.ResultCallback

class MediaListSubscriber(private val callback: ResultCallback<List<String>>) : RxBusResultDisposable<ImageMultipleResultEvent>() {
    override fun onEvent(multipleResultEvent: ImageMultipleResultEvent?) {
        if (multipleResultEvent?.result != null && multipleResultEvent?.result!!.size != 0) {
            val list = multipleResultEvent?.result
            val paths = ArrayList<String>()
            for (mediaBean in list!!) {
                paths.add(mediaBean.originalPath)
            }
            callback.onResult(0, paths, 0)

        } else {
            callback.onResult(0, null, -1)
        }
    }
}
