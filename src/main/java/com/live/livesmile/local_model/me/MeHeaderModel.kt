/*
 * Mutable holder of a nickname, an avatar, an anchor flag and a nullable level marked with
 * ONLINE_LEVEL.
 */
package com.live.livesmile.local_model.me

import com.live.livesmile.local_model.online.OnlineItemModel.Companion.ONLINE_LEVEL

data class MeHeaderModel(
        var nickName: String?,
        var avatar: String?,
        @ONLINE_LEVEL
        var level: Int?,
        var isAnchor: Boolean
)
