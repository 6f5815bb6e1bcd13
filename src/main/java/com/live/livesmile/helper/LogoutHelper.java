/*
 * Signs the user out and removes the stored uid, session key and password token from the
 * preferences helper. It then opens the login selection screen as the root of a fresh task.
 */
package com.live.livesmile.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.live.livesmile.helper.login.LoginHelper;
import com.live.livesmile.ui.activity.login.LoginSelectionActivity;

public class LogoutHelper {
    /**
     * 清空登录信息
     * 退出到登录页面
     */
    public static void logout(Context context) {
        LoginHelper.logout();
        AppHelper.getSpHelper().clear("user_uid");
        AppHelper.getSpHelper().clear("session_key");
        AppHelper.getSpHelper().clear("wy_token_password");
        Intent intent = new Intent(context, LoginSelectionActivity.class);
        // Both branches add NEW_TASK and CLEAR_TASK, so the back stack is wiped either way. A
        // context that is not an Activity also needs NEW_TASK to start an activity at all.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            // An activity that is already destroyed is not finished again.
            if (!((Activity) context).isDestroyed()) {
                ((Activity) context).finish();
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }
}
