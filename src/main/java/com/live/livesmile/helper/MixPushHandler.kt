/*
 * Answers true to every notification click, whatever the context or extras, and false to the
 * HuaWei notification clean-up query.
 */
package com.live.livesmile.helper

import android.content.Context

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler

class MixPushHandler : MixPushMessageHandler {
    override fun onNotificationClicked(context: Context?, extras: Map<String, String>?): Boolean = true
    override fun cleanHuaWeiNotifications(): Boolean = false
}
