/*
 * Parses time strings by trying fixed patterns from longest to shortest, then re-formats them in
 * another pattern; it can also format epoch millis directly. Every formatter uses Locale.CHINA and
 * the default time zone.
 */
package com.drametor.edutoteacherapp.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting. String inputs are server timestamps "yyyy-MM-dd HH:mm:ss" (shorter forms are
 * accepted); an input that can't be read is returned as it is ("" for null).
 */
public class TimeUtils {
    private static final String[] INPUTS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "HH:mm:ss", "HH:mm"};

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) return null;
        // Longer patterns come first because parse reads a prefix and ignores trailing text. If
        // "yyyy-MM-dd" were tried first, it would accept a full timestamp and drop its time part.
        for (String pattern : INPUTS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
                // them over into the next year.
                format.setLenient(false);
                return format.parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String format(String time, String pattern) {
        Date date = parse(time);
        // An unreadable value is passed back unchanged, and null becomes an empty string.
        if (date == null) return time == null ? "" : time;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String getYYMMDD(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getYYMMDDHHMM(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String getMMDDHHMM(String time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String getHHMM(String time) {
        return format(time, "HH:mm");
    }

    /** Check-in window bounds: HH:mm of a time string. */
    public static String getHHMMStr(String time) {
        return format(time, "HH:mm");
    }

    public static String getYYMM(String time) {
        return format(time, "yyyy-MM");
    }

    public static String getMMDD(String time) {
        return format(time, "MM月dd日");
    }

    public static String getYYMMDDStr(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    public static String getYYMMStr(long millis) {
        return format(millis, "yyyy年MM月");
    }

    public static String getYYMMDDHHMMSSStr(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** Epoch millis of a time string, 0 when it can't be read. */
    public static long getYYMMDDHHMMSSLByString(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime();
    }

    public static boolean isToday(String time) {
        Date date = parse(time);
        // Both sides are cut to yyyy-MM-dd in the local zone, so any time on the current calendar
        // day matches. A time-only string parses onto the epoch day and never matches.
        return date != null && getYYMMDDStr(date.getTime()).equals(getYYMMDDStr(System.currentTimeMillis()));
    }

    /** Hours since the given time (fractional), 0 when it can't be read. */
    public static double getDisTime(String time) {
        Date date = parse(time);
        if (date == null) return 0;
        // Milliseconds are divided by 3600000 per hour, so 90 minutes ago gives 5400000 / 3600000
        // = 1.5. A future time gives a negative value.
        return (System.currentTimeMillis() - date.getTime()) / 3600000d;
    }
}
