/*
 * Mutable settings holder pairing an optional recent contact with a type, priority, title, banner
 * list and a fixed default display name.
 */
package com.live.livesmile.ui.fragment.kotlin_class

import com.live.livesmile.bean.java_class.BannerBean
import com.netease.nimlib.sdk.msg.model.RecentContact

class CustomerServiceConfig {

    var type: Int = 1
    var recentContact: RecentContact? = null
    var priority: Int = 0
    val defaultName: String = "官方真人客服"
    var title: String? = null
    var banners: List<BannerBean>? = null
}
