package com.velriro.pumeido.utils;

/**
 * Instance access to the current date and time; the formats are DateUtil's.
 */
public class TimeUtil {

    private static TimeUtil timeUtil;

    public static TimeUtil getInstance() {
        if (timeUtil == null) {
            synchronized (TimeUtil.class) {
                if (timeUtil == null) {
                    timeUtil = new TimeUtil();
                }
            }
        }
        return timeUtil;
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public String getCurrentDate() {
        return DateUtil.getCurrentDate();
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public String getCurrentTime() {
        return DateUtil.getCurrentTime();
    }
}
