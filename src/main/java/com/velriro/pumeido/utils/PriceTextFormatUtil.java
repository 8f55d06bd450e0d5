package com.velriro.pumeido.utils;

/**
 * Shortens price texts for display.
 */
public class PriceTextFormatUtil {

    private static PriceTextFormatUtil priceTextFormatUtil;

    public static PriceTextFormatUtil getInstance() {
        if (priceTextFormatUtil == null) {
            synchronized (PriceTextFormatUtil.class) {
                if (priceTextFormatUtil == null) {
                    priceTextFormatUtil = new PriceTextFormatUtil();
                }
            }
        }
        return priceTextFormatUtil;
    }

    /**
     * Drops the trailing zeros of a decimal and then a trailing dot: "12.50" gives "12.5",
     * "12.00" gives "12". Text without a dot is returned as it is.
     */
    public String subZeroAndDot(String price) {
        if (price != null && price.indexOf('.') > 0) {
            price = price.replaceAll("0+$", "");
            price = price.replaceAll("\\.$", "");
        }
        return price;
    }
}
