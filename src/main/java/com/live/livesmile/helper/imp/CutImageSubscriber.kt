package com.live.livesmile.helper.imp

import com.jalnonix.utils.view_util.kontlin_class.printLogD

class CutImageSubscriber : cn.finalteam.rxgalleryfinal.d.c<cn.finalteam.rxgalleryfinal.d.a.d>() {
    override fun a(t: cn.finalteam.rxgalleryfinal.d.a.d?) {
        printLogD("aPieceOfImageSelectCut", "aPieceOfImageSelectCut")
    }
}
