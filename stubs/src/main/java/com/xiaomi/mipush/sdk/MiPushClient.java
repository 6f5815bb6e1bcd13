// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush), not served: only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

/** No push service is rebuilt: the client keeps its registration and alias and logs them. */
public class MiPushClient {
    private static final String TAG = "MiPushClient";
    private static boolean registered;
    private static String alias;

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        registered = true;
        Log.i(TAG, "registered app " + appId);
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        MiPushClient.alias = alias;
        Log.i(TAG, "alias " + alias + (registered ? "" : " (not registered)"));
    }

    public static synchronized void unregisterPush(Context context) {
        registered = false;
        alias = null;
        Log.i(TAG, "unregistered");
    }
}
