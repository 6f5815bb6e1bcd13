/*
 * Shows or dismisses a dialog only when that changes its state and ignores null, so repeated calls
 * do nothing.
 */
package com.live.livesmile.utils;

import android.app.Dialog;

public class DialogUtils {

    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
