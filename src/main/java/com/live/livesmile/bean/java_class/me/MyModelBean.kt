/*
 * A row of a "me" page list: constructor properties hold a module id, text, flags, links and a
 * resource id, plus a mutable badgeType. The companion groups int constants into two IntDef sets,
 * and VIEW_TYPE is attached to module_id. Both sets reuse the values 1 and 2, so an int taken from
 * one set must never be tested against constants from the other.
 */
package com.live.livesmile.bean.java_class.me

import android.support.annotation.IntDef

class MyModelBean(

        @VIEW_TYPE
        var module_id: Int,
        var title: String?,
        var is_h5: Int,
        var flag: Int,
        var url: String?,
        var icon_url: String?,
        var res_id: Int

){
    /**
     * Not set by the constructor; starts at 0 and can be reassigned afterwards.
     */
    var badgeType: Int = 0

    companion object {

        /**
         * Equal to ITEM_MY_GOLD, and ITEM_VIEW equals ITEM_MY_COLLECT; MINE_TYPE values and
         * VIEW_TYPE values overlap.
         */
        const val TYPE_TITLE = 1

        const val ITEM_VIEW = 2

        const val ITEM_MY_GOLD = 1
        const val ITEM_MY_COLLECT = 2
        const val ITEM_BECOME_ANCHOR = 3
        const val ITEM_HELP = 4
        const val ITEM_BEAUTY = 5
        const val ITEM_SETTING = 6
        const val ITEM_ANCHOR_LEVEL = 7

        /**
         * Lets lint flag a module_id outside 1 to 7; RUNTIME retention also keeps the annotation
         * visible through reflection.
         */
        @Retention(AnnotationRetention.RUNTIME)
        @IntDef(ITEM_MY_GOLD,
                ITEM_MY_COLLECT,
                ITEM_BECOME_ANCHOR,
                ITEM_HELP,
                ITEM_BEAUTY,
                ITEM_SETTING,
                ITEM_ANCHOR_LEVEL)
        annotation class VIEW_TYPE

        @Retention(AnnotationRetention.RUNTIME)
        @IntDef(TYPE_TITLE, ITEM_VIEW)
        annotation class MINE_TYPE
    }
}
