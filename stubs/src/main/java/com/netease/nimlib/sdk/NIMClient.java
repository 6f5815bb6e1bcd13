// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: only the members this app calls.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.Core;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    /** Starts the SDK afresh; with a login info it signs that account in again, as the SDK's auto login does. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        Core.init(context, info, options);
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(Core.service(clazz));
    }
}
