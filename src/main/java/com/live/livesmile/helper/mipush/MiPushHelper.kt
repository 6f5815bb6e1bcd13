/*
 * Registers, aliases and unregisters this device with MiPushClient. Each call passes a context
 * wrapped by CondomContext under the tag MiPushClient, and registration runs only when
 * ProcessNameHelper.isMainProcess returns true.
 */
package com.live.livesmile.helper.mipush

import android.content.Context
import com.live.livesmile.MyApp
import com.live.livesmile.utils.ProcessNameHelper
import com.oasisfeng.condom.CondomContext
import com.xiaomi.mipush.sdk.MiPushClient

class MiPushHelper {
    companion object {
        fun register(context: Context) {
            if (ProcessNameHelper.isMainProcess(context)) {
                MiPushClient.registerPush(CondomContext.wrap(context, "MiPushClient"), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
            }
        }

        fun setAlias(userId: String) {
            // The alias is set with null as the last argument.
            MiPushClient.setAlias(CondomContext.wrap(MyApp.getMyApp(), "MiPushClient"), userId, null)
        }
        fun unregister(){
            MiPushClient.unregisterPush(CondomContext.wrap(MyApp.getMyApp(), "MiPushClient"))
        }
    }
}
