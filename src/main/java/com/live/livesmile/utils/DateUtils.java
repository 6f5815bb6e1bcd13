/*
 * Compares the timestamp with the local start of today, then with the start of yesterday. Anything
 * from midnight on, future times included, counts as today.
 */
package com.live.livesmile.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天时间的显示：今天只显示时刻，昨天显示“昨天”，更早显示日期；abbreviate 为 false 时日期后带时刻
 */
public class DateUtils {

    public static String formatChatTime(long millis, boolean abbreviate) {
        Calendar dayStart = Calendar.getInstance();
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        Date time = new Date(millis);
        String clock = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        if (millis >= dayStart.getTimeInMillis()) {
            return clock;
        }
        // For example, 23:59 the day before shows 昨天, and 00:00 two days back shows its date.
        dayStart.add(Calendar.DAY_OF_MONTH, -1);
        String day = millis >= dayStart.getTimeInMillis() ? "昨天"
                : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
        // With abbreviate false, yesterday and older dates get the time appended.
        return abbreviate ? day : day + " " + clock;
    }
}
