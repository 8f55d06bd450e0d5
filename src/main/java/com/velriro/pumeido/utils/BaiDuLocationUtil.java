package com.velriro.pumeido.utils;

/**
 * Stand-in for the location helper built on the Baidu map SDK, an outside service that is not
 * served here. It holds no location client and reports no location; onDestory has nothing to stop.
 */
public class BaiDuLocationUtil {

    /**
     * Stops locating.
     */
    public void onDestory() {
    }
}
