package com.live.livesmile.helper.imp

import com.live.livesmile.helper.callback.ResultCallback

class MediaListSubscriber(private val callback: ResultCallback<List<String>>) : cn.finalteam.rxgalleryfinal.d.c<cn.finalteam.rxgalleryfinal.d.a.c>() {
    override fun a(multipleResultEvent: cn.finalteam.rxgalleryfinal.d.a.c?) {
        if (multipleResultEvent?.result != null && multipleResultEvent?.result!!.size != 0) {
            val list = multipleResultEvent?.result
            val paths = ArrayList<String>()
            for (mediaBean in list!!) {
                paths.add(mediaBean.c())
            }
            callback.onResult(0, paths, 0)

        } else {
            callback.onResult(0, null, -1)
        }
    }
}
