/*
 * Holds one online entry's background path, signature and nickname as nullable strings, plus two
 * int codes. Level and state are limited to the companion constants by IntDef annotations kept at
 * runtime.
 */
package com.live.livesmile.local_model.online

import android.support.annotation.IntDef

@Suppress("unused")
data class OnlineItemModel(var bgPath: String?,
                           var signature: String?,
                           var nickName: String?,
                           @Companion.ONLINE_LEVEL var level: Int,
                           @Companion.ONLINE_STATE var state: Int) {

    companion object {
        const val LEVEL_PRACTICE = 0
        const val LEVEL_PRIMARY = 1
        const val LEVEL_MIDDLE = 2
        const val LEVEL_HIGH = 3

        /**
         * State codes take the values 4 to 8, so no state code overlaps a level code (0 to 3).
         */
        const val STATE_NOT_DISTURB = 7 // 免打扰
        const val STATE_OFFLINE = 6 // 离线
        const val STATE_ONLINE = 5 // 在线
        const val STATE_HOT_CHAT = 4 // 热聊中
        const val STATE_ACTIVE = 8

        @IntDef(LEVEL_PRACTICE, LEVEL_PRIMARY, LEVEL_MIDDLE, LEVEL_HIGH)
        @Retention(AnnotationRetention.RUNTIME)
        annotation class ONLINE_LEVEL

        @IntDef(STATE_NOT_DISTURB, STATE_OFFLINE, STATE_ONLINE, STATE_HOT_CHAT, STATE_ACTIVE)
        @Retention(AnnotationRetention.RUNTIME)
        annotation class ONLINE_STATE
    }
}
