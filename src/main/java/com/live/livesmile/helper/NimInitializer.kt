/*
 * Sets up the NIM client in a single login call. The call registers Mi push and a mixed-push
 * handler, then initialises the SDK with options built here. Only in the main process does it also
 * register the custom attachment parser and pass the context and login info to AppHelper. The
 * options are assembled through the chain buildOptions, configureOptions and buildStatusBarConfig,
 * and they install NotifierConfig as the message notifier customisation.
 */
package com.live.livesmile.helper

import android.content.Context
import android.graphics.Color

import com.live.livesmile.helper.custom_attach_parser.CustomAttachParser
import com.live.livesmile.ui.activity.MainActivity
import com.live.livesmile.utils.ProcessNameHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.mixpush.NIMPushClient
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.oasisfeng.condom.CondomContext

class NimInitializer(private var context: Context) {
    private var loginInfo: LoginInfo? = null
    private val notifierConfig = NotifierConfig()

    fun login(loginInfo: LoginInfo?) {
        // Push registration runs before NIMClient.init, and each SDK gets its own CondomContext
        // wrapper around the same context, tagged with a distinct name.
        NIMPushClient.registerMiPush(CondomContext.wrap(context, "NIMPushClient"), "qingjiepush", "MI_PUSH_APP_ID", "MI_PUSH_APP_KEY")
        NIMPushClient.registerMixPushMessageHandler(MixPushHandler())
        NIMClient.init(CondomContext.wrap(context, "NIMClient"), loginInfo, buildOptions())
        this.loginInfo = loginInfo
        // In any other process, login stops after push registration and SDK init, so no attachment
        // parser or AppHelper state is set up there.
        if (ProcessNameHelper.isMainProcess(this.context)) {
            NIMClient.getService(MsgService::class.java)
                .registerCustomAttachmentParser(CustomAttachParser())
            AppHelper.initWithContext(context)
            AppHelper.setLoginInfo(loginInfo)
        }
    }

    private fun buildOptions(): SDKOptions {
        val options = SDKOptions()
        this.configureOptions(options)
        options.databaseEncryptKey = "NETEASE"
        options.preloadAttach = false
        // Because NotifierConfig returns null for content and ticker, no custom notification text
        // is supplied for any message.
        options.messageNotifierCustomization = this.notifierConfig
        options.sessionReadAck = false
        return options
    }

    private fun configureOptions(options: SDKOptions) {
        options.statusBarNotificationConfig = this.buildStatusBarConfig()
    }

    private fun buildStatusBarConfig(): StatusBarNotificationConfig {
        val config = StatusBarNotificationConfig()
        // Notifications point their entrance at MainActivity, and the LED blinks green for 1000 ms
        // on and 1500 ms off.
        config.notificationEntrance = MainActivity::class.java
        config.ledARGB = Color.GREEN
        config.ledOnMs = 1000
        config.ledOffMs = 1500
        return config
    }

    internal class NotifierConfig : MessageNotifierCustomization {
        override fun makeNotifyContent(nick: String, message: IMMessage): String? = null
        override fun makeTicker(nick: String, message: IMMessage): String? = null
    }
}
