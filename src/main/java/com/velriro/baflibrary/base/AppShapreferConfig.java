/*
 * Keeps two app-wide values in the system preference store: a first-launch marker that reads 0
 * until setIsFirstLoadAPP writes 1, and the time the home popup was last dismissed, which
 * isHomeNoShowPop compares against the current local day.
 */
package com.velriro.baflibrary.base;

import com.velriro.baflibrary.MAFApplication;

import java.util.TimeZone;

public class AppShapreferConfig {
    public static AppShapreferConfig appShapreferConfig;

    public static AppShapreferConfig getInstance() {
        if (appShapreferConfig == null) {
            synchronized (AppShapreferConfig.class) {
                if (appShapreferConfig == null) {
                    appShapreferConfig = new AppShapreferConfig();
                }
            }
        }
        return appShapreferConfig;
    }

    public final String IS_FIRST_LOADAPP = "isFirstLoadApp";

    public int isFirstLoadAPP() {
        return MAFApplication.getApplication().getSystemSharePrefence().getInt(IS_FIRST_LOADAPP,0);
    }

    public void setIsFirstLoadAPP() {
        MAFApplication.getApplication().getSystemSharePrefence().setInt(IS_FIRST_LOADAPP, 1);
    }


    /**
     * True only when the saved time falls inside today in the default time zone; with nothing
     * saved poptime is 0, time is negative and it returns false. Example: saved at 09:00 today
     * gives time of 9 hours, so true; saved yesterday gives a negative time, so false.
     */
    public  boolean isHomeNoShowPop(){
        long poptime = MAFApplication.getApplication().getSystemSharePrefence().getLong("home_pop", 0L);
        // Shifts now into local time by the zone's current offset, rounds down to a whole day,
        // then shifts back, giving the start of the local day.
        long now = System.currentTimeMillis();
        long offset = TimeZone.getDefault().getOffset(now);
        long currenttime = (now + offset) / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24) - offset;
        long time = poptime - currenttime;
        if (time < 1000*60*60*24&&time>=0){
            return true;
        }
        return false;
    }

    /**
     * 记录首页不再打开的时间
     */
    public void savePopNoShowTime(){
     MAFApplication.getApplication().getSystemSharePrefence().setLong("home_pop", System.currentTimeMillis());
    }




}
