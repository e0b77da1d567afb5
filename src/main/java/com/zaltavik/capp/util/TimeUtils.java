package com.zaltavik.capp.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers. Server times are "yyyy-MM-dd HH:mm:ss" strings in the device's time
 * zone.
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static long getNowMillisecond() {
        return System.currentTimeMillis();
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String date2String(Date date, String pattern) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe and must not
        // be shared.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * @return the millis of a "yyyy-MM-dd HH:mm:ss" time, or -1 when time is empty or in another
     * form.
     */
    public static long string2Millis(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        try {
            // parse reads from the start and ignores trailing text, so "2020-01-02 03:04:05xyz"
            // still parses; only a bad beginning gives -1.
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Time of a message in the message centre: "HH:mm" today, "昨天" yesterday, "MM-dd" earlier
     * this year, "yyyy-MM-dd" before that.
     */
    public static String getFriendlyTimeSpanByMsgDate(long millis) {
        int days = daysBeforeToday(millis);
        // A future time gives a negative count, so it falls through to the year check and shows as
        // a date.
        if (days == 0) {
            return millis2String(millis, "HH:mm");
        } else if (days == 1) {
            return "昨天";
        } else if (isThisYear(millis)) {
            return millis2String(millis, "MM-dd");
        }
        return millis2String(millis, "yyyy-MM-dd");
    }

    /**
     * Day heading of a message list: "今天", "昨天", "MM月dd日" this year, "yyyy年MM月dd日" before
     * that.
     */
    public static String getFriendlyTimeSpanByMsgListDate(long millis) {
        int days = daysBeforeToday(millis);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (isThisYear(millis)) {
            return millis2String(millis, "MM月dd日");
        }
        return millis2String(millis, "yyyy年MM月dd日");
    }

    public static boolean isToday(long millis) {
        return daysBeforeToday(millis) == 0;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" shown as "yyyy.MM.dd"; text in another form is returned unchanged
     * (null as "").
     */
    public static String getTrueDate(String time) {
        long millis = string2Millis(time);
        if (millis == -1) {
            return time == null ? "" : time;
        }
        return millis2String(millis, "yyyy.MM.dd");
    }

    /**
     * Whole calendar days from millis to today: 0 today, 1 yesterday, negative in the future.
     */
    private static int daysBeforeToday(long millis) {
        Calendar today = startOfDay(System.currentTimeMillis());
        Calendar day = startOfDay(millis);
        // Rounding, not truncating, absorbs 23- or 25-hour days at daylight-saving changes: 23h /
        // 24h = 0.96 rounds to 1.
        return (int) Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / (24d * 60 * 60 * 1000));
    }

    private static Calendar startOfDay(long millis) {
        // The default time zone is used, so days start at local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static boolean isThisYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        // The current year is read before setTimeInMillis overwrites the same calendar.
        int year = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR) == year;
    }
}
