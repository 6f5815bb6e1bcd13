// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: only the members this app calls.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

/** No push service here: the registrations are recorded. */
public class NIMPushClient {
    private static String miPushCertificate;
    private static String miPushAppId;
    private static String miPushAppKey;
    private static MixPushMessageHandler handler;

    public static void registerMiPush(Context context, String certificateName, String appId, String appKey) {
        miPushCertificate = certificateName;
        miPushAppId = appId;
        miPushAppKey = appKey;
    }

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }
}
