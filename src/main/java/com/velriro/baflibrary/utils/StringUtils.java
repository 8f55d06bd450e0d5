/*
 * Null-safe string helpers: an emptiness test that the others reuse, a single-space placeholder
 * for empty input, joining relative resource paths onto the API base URL, and masking 11-character
 * phone numbers.
 */
package com.velriro.baflibrary.utils;

import com.velriro.baflibrary.networkpackge.MAFApiManager;

/**
 * 字符串工具类
 */
public class StringUtils {
    /**
     * 如果为空，则返回" "
     */


    public static String isEmptyValue(CharSequence input) {
        if (isEmpty(input)) {
            return " ";
        } else {
            return input.toString();
        }
    }

    /**
     * Whether the string is empty
     */
    public static boolean isEmpty(CharSequence input) {
        // Only null or zero length counts as empty; a string of spaces does not.
        return input == null || input.length() == 0;
    }

    public static String returnHttpHttpsPrefixUrl(String resUrl) {
        if (isEmpty(resUrl)) {
            return "";
        }
        if (!resUrl.startsWith("http://") && !resUrl.startsWith("https://")) {
            // Paths that already start with a slash or backslash are appended directly; any other
            // relative path gets "/" inserted. Example: "img/a.png" becomes base + "/img/a.png".
            if (resUrl.startsWith("/") || resUrl.startsWith("\\") || resUrl.startsWith("//")) {
                return MAFApiManager.MAFBaseUrl + resUrl;
            }
            return MAFApiManager.MAFBaseUrl + "/" + resUrl;
        } else {
            return resUrl;
        }
    }

    /**
     * 格式化电话号码
     */
    public static String convertPhone(CharSequence phone) {
        if (isEmpty(phone)) {
            return "";
        }
        String phoneStr = phone.toString().trim();

        // After trimming, exactly 11 characters are masked in the middle. Example: "12345678901"
        // becomes "123****8901". Any other length returns "".
        if (phoneStr.length() == 11) {
            String newStr = "****";
            return phoneStr.substring(0, 3) + newStr + phoneStr.substring(7);
        } else {
            return "";
        }
    }


}
