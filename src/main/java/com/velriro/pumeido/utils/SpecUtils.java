package com.velriro.pumeido.utils;

import com.alibaba.fastjson.JSONObject;
import com.velriro.pumeido.model.SpecPrice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads a goods' "spec_price" object: one entry per spec combination, keyed by the chosen item
 * ids joined with "_".
 */
public class SpecUtils {

    /**
     * One SpecPrice per entry; an entry without its own "key" takes the entry's name as key.
     * A null object gives an empty list.
     */
    public static List<SpecPrice> getdata(JSONObject specPrice) {
        List<SpecPrice> list = new ArrayList<>();
        if (specPrice == null) {
            return list;
        }
        for (Map.Entry<String, Object> entry : specPrice.entrySet()) {
            if (!(entry.getValue() instanceof JSONObject)) {
                continue;
            }
            SpecPrice price = ((JSONObject) entry.getValue()).toJavaObject(SpecPrice.class);
            if (price.getKey() == null) {
                price.setKey(entry.getKey());
            }
            list.add(price);
        }
        return list;
    }
}
