package com.velriro.baflibrary.model;

public class MAFConstans {

    /**
     * Action of the local broadcast sent on every login or logout.
     */
    public static final String BAFLOGINCHANGE = "gxxloginChange"; //用户登录信息改变


    //sharePreferData
    public static final String SysAppSharePreferenceConfigName = "sysGxxAndroid";//普通数据 储存与手机中数据是不变得 比如相册权限，通知权限等
    /**
     * This store is wiped whole on logout; the system store above is kept.
     */
    public static final String SharePreferenceConfigName = "userGxxAndroid";//用户信息储存器 登录账号保存的数据 允许清除缓存之类的操作

}
