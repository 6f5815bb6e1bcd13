/*
 * Entry points for WeChat and QQ login share one loading dialog, which is built from the context
 * given to the constructor. Each entry point shows the dialog and reads the stored
 * "user_agree_key" flag. If the flag is false, it opens the user agreement popup. The popup's
 * agree callback stores the flag and its cancel callback hides the dialog. Each method then hides
 * the dialog and returns it. onActivityResultData does nothing.
 */
package com.live.livesmile.ui.activity.login;

import android.content.Context;
import android.content.Intent;

import com.live.livesmile.helper.SmileUtils;
import com.live.livesmile.utils.AgreeInterface;
import com.live.livesmile.utils.ExceptionUtils;
import com.live.livesmile.utils.PopUtils;
import com.live.livesmile.view.loading.LoadingProgress;

public class LoginManager {

    public static int QQ_REGISTER = 123;
    private Context context;
    private LoadingProgress loadingProgress;

    private LoginManager() {
    }

    public LoginManager(Context context) {
        // With a null context, ExceptionUtils.throwException is called and neither field is set.
        if (context == null) {
            ExceptionUtils.throwException(LoginManager.class, "wrong context");
        } else {
            this.context = context;
            loadingProgress = new LoadingProgress(context);
        }
    }

    public LoadingProgress byWechat() {
        loadingProgress.show();
        if (!SmileUtils.getSpInterface().get("user_agree_key", Boolean.class)) {
            PopUtils.showUser(context, new AgreeInterface() {
                @Override
                public void userAgree() {
                    // Unlike byQQ, this put call passes only the key and no value.
                    SmileUtils.getSpInterface().put("user_agree_key");//默认同意
                }

                @Override
                public void cancel() {

                    dissmissLoading();
                }
            });
        }
        dissmissLoading();

        return loadingProgress;
    }

    public LoadingProgress byQQ() {
        loadingProgress .show();
        if (!SmileUtils.getSpInterface().get("user_agree_key", boolean.class)) {
            PopUtils.showUser(context, new AgreeInterface() {
                @Override
                public void userAgree() {
                    SmileUtils.getSpInterface().put("user_agree_key",true);//默认同意
                }

                @Override
                public void cancel() {

                    dissmissLoading();
                }
            });
        } else {
           dissmissLoading();
        }
        // When the flag is already true, this is the second dismiss call in a row; dissmissLoading
        // tolerates that because it checks isShowing.
        dissmissLoading();
        return loadingProgress;
    }


    public void onActivityResultData(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Guards against a null dialog and against dismissing one that is not showing, so repeated
     * calls have no effect.
     */
    private void dissmissLoading() {
        if (loadingProgress != null && loadingProgress.isShowing()) {
            loadingProgress.dismiss();
        }
    }
}
