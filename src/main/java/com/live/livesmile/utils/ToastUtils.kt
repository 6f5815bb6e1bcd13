/*
 * Shows short toasts from any thread by posting them to the main looper, using the application
 * from MyApp when no context is passed; show is an alias of showToast.
 */
package com.live.livesmile.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.live.livesmile.MyApp

class ToastUtils {
    companion object ToastPoster {
        @JvmStatic
        fun showToast(msg: String) {
            showToast(MyApp.getMyApp(), msg)
        }

        fun showToast(context: Context?, msg: String) {
            // A null context drops the message silently.
            if (context == null) {
                return
            }
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, InputValidator.orEmpty(msg), Toast.LENGTH_SHORT).show() }
        }

        @JvmStatic
        fun show(msg: String) = showToast(msg)

        fun show(context: Context?, msg: String) = showToast(context, msg)
    }
}
