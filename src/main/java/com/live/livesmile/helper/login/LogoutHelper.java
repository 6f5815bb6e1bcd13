/*
 * Signs the user out and returns to LoginActivity: it clears the stored userInfo entry, calls
 * LoginHelper.logout, finishes the calling Activity if there is one, then starts the login screen.
 */
package com.live.livesmile.helper.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jalnonix.utils.sp_helper.SpHelper;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.ui.activity.login.LoginActivity;

public class LogoutHelper {
    public static void logout(Context context){
        SpHelper spHelper= AppHelper.getSpHelper();
        spHelper.clear("userInfo");
        LoginHelper.logout();

        Intent intent=new Intent(context, LoginActivity.class);
        // Starting an Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else {
            // isDestroyed exists only from API 17, so older devices finish without the check.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!((Activity) context).isDestroyed())
                    ((Activity) context).finish();
            }else
                ((Activity) context).finish();
        }
        context.startActivity(intent);
    }
}
