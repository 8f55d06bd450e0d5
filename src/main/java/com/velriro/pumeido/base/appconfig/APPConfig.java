package com.velriro.pumeido.base.appconfig;

/**
 * Builds the addresses the app requests: API actions, web pages and image paths, all on the
 * shop server. The server's base address comes from the system property "shop.server" (for
 * example http://127.0.0.1:8765), read on every call, and defaults to this machine.
 */
public class APPConfig {

    private static final String DEFAULT_SERVER = "http://127.0.0.1:8765";

    /**
     * The server's base address, without a trailing "/".
     */
    public static String getBaseUrl() {
        String base = System.getProperty("shop.server");
        if (base == null || base.trim().length() == 0) {
            base = DEFAULT_SERVER;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * An API action, e.g. ("Home", "api.User", "userInfo") gives
     * base + "/index.php?m=Home&c=api.User&a=userInfo".
     */
    public static String getBaseRequest(String m, String c, String a) {
        return getBaseUrl() + "/index.php?m=" + m + "&c=" + c + "&a=" + a;
    }

    /**
     * A path on the server (an API path, a web page or an image). An http(s) address is returned
     * unchanged, an empty one as "", and any other path is put after the base address with one
     * "/" between them.
     */
    public static String getBaseRequest(String path) {
        if (path == null || path.length() == 0) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (path.startsWith("/")) {
            return getBaseUrl() + path;
        }
        return getBaseUrl() + "/" + path;
    }
}
