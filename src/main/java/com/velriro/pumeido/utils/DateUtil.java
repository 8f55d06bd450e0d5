package com.velriro.pumeido.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses the dates the shop's screens show and send. The server's times are Unix
 * seconds; the screens' date fields hold "yyyy-MM-dd".
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Unix seconds given as text, in the pattern; "" when the text is not a number.
     */
    public static String timedate(String seconds, String pattern) {
        try {
            return format(Long.parseLong(seconds.trim()) * 1000L, pattern);
        } catch (NullPointerException | NumberFormatException e) {
            return "";
        }
    }

    /**
     * Milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String dataFomat(long millis) {
        return format(millis, DATE_TIME);
    }

    /**
     * Unix seconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String format6(long seconds) {
        return dataFomat(seconds * 1000L);
    }

    /**
     * The time left from start to end as days, hours and minutes, e.g. "2天3小时" or "45分钟".
     * Either value may be in milliseconds or in Unix seconds (a value below 10^11 is taken as
     * seconds). Nothing left gives "0分钟".
     */
    public static String getDayOffset(long start, long end) {
        long minutes = Math.max(0, toMillis(end) - toMillis(start)) / 60000L;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return hours + "小时" + minutes % 60 + "分钟";
        }
        return minutes + "分钟";
    }

    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000L : time;
    }

    /**
     * 00:00:00 of the first day of this month, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTimesMonthmorning() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return format(calendar.getTimeInMillis(), DATE_TIME);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDate() {
        return format(System.currentTimeMillis(), DATE);
    }

    public static String getToday() {
        return getCurrentDate();
    }

    public static String getDateFarmt() {
        return getCurrentDate();
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return format(System.currentTimeMillis(), DATE_TIME);
    }

    /**
     * The date text read with the pattern, as Unix seconds in text; "" when it does not parse.
     */
    public static String date2TimeStamp(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime() / 1000L);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
