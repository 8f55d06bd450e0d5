/*
 * Sorts the device brand into one of four labels, HUAWEI, XIAOMI, VIVO or OTHERS, by a lowercase
 * substring match on Build.BRAND, and offers yes/no checks for the first three. One instance is
 * shared lazily. Every check reads the brand again and runs the whole classification again.
 */
package com.velriro.baflibrary.utils;

import android.os.Build;

public class OSUtils {

    private final String PREFIX_HUAWEI = "HUAWEI";
    private final String PREFIX_XIAOMI = "XIAOMI";
    private final String PREFIX_OTHERS = "OTHERS";
    private final String PREFIX_VIVO = "VIVO";
    private static OSUtils osUtils;

    public OSUtils(){

    }
    public final String BRAND_MIUI = "xiaomi";

    public final String BRAND_VIVO = "vivo";

    public final String BRAND_EMUI1 = "huawei";

    public final String BRAND_EMUI2 = "honor";

    public static OSUtils getInstance() {

        if (osUtils == null) {
            synchronized (OSUtils.class) {
                if (osUtils == null) {
                    osUtils = new OSUtils();
                }
            }
        }
        return osUtils;
    }


    public String getRomType() {
        String brand = Build.BRAND;
        // A null or empty brand goes straight to OTHERS.
        if (!StringUtils.isEmpty(brand)) {
            // Checks run in this order and the first match wins. Example: "HONOR" lowercases to
            // "honor" and returns HUAWEI, before the xiaomi and vivo checks are tried.
            if (brand.toLowerCase().contains(BRAND_EMUI1) || brand.toLowerCase().contains(BRAND_EMUI2)) {
                return PREFIX_HUAWEI;
            }
            if (brand.toLowerCase().contains(BRAND_MIUI)) {
                return PREFIX_XIAOMI;
            }
            if (brand.toLowerCase().contains(BRAND_VIVO)) {
                return PREFIX_VIVO;
            }
        }
        return PREFIX_OTHERS;
    }

    /**
     * 是否是华为系统
     */
    public boolean isHuaWeiOS() {
        // Compares the returned label, not the brand, so an honor device also answers true here.
        if (getRomType().equals(PREFIX_HUAWEI)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是小米系统
     */
    public boolean isXiaoMiOS() {
        if (getRomType().equals(PREFIX_XIAOMI)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是VIVO系统
     */
    public boolean isVIVOOS() {
        if (getRomType().equals(PREFIX_VIVO)) {
            return true;
        }
        return false;
    }
}
