/*
 * Wraps the Xiaomi push client in static companion functions that register with the push service,
 * bind a user id as the push alias, and unregister.
 */
package com.live.livesmile.helper.mipush

import android.content.Context
import com.live.livesmile.MyApp
import com.live.livesmile.utils.SystemUtil
import com.xiaomi.mipush.sdk.MiPushClient

class NotificationHelper {
    companion object {
        fun initMiPush(context: Context) {
            // Registration happens only when SystemUtil.inMainProgress returns true for the given
            // context.
            if (SystemUtil.inMainProgress(context)) {
                MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
            }
        }

        fun setAlias(userId: String) {
            MiPushClient.setAlias(MyApp.getMyApp(), userId, null)
        }

        fun unRegister() {
            MiPushClient.unregisterPush(MyApp.getMyApp())
        }
    }
}
