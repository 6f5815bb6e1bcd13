// Stand-in for the jalnonix utils library (com.jalnonix.utils), not served: only the members this app calls.
package com.jalnonix.utils.view_util;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/** Runs a task every period (ms) on the main thread, from one period after startTimer until cancle. */
public class TimerHelper {
    private final long period;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public TimerHelper(long period) {
        this.period = period;
    }

    public void startTimer(final TimerTask task) {
        cancle();
        tick = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, period);
                task.run();
            }
        };
        handler.postDelayed(tick, period);
    }

    public void cancle() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
