/*
 * Shows a custom toast at the top of the screen from any thread, in short and long durations and
 * in a variant that uses the application context. Every public call goes through one private
 * method that posts the work to the main looper.
 */
package com.live.livesmile.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.live.livesmile.MyApp;
import com.live.livesmile.R;

public class WarnUtils {

    /**
     * toast 出现在屏幕上
     */
    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showAppToast(String msg) {
        // Uses the application context, so no activity is needed.
        showToast(MyApp.getMyApp(),msg);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /** Built and shown on the main thread: a Toast needs a looper on the thread that makes it. */
    private static void show(Context context, String message, int duration) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // Inflated with a null parent, so layout params declared on the root element are
            // ignored.
            View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            LinearLayout ll_toast = (LinearLayout) view.findViewById(R.id.ll_toast);
            ll_toast.setOnClickListener(v -> {
                // 消费点击事件
            });
            TextView title = (TextView) view.findViewById(R.id.tv_toast_text);

            title.setText(message);

            Toast toast = new Toast(context);
            // Stretches the toast across the screen width at the top edge, with no offset.
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
            toast.setDuration(duration);
            toast.setView(view);
            toast.show();
        });
    }
}
