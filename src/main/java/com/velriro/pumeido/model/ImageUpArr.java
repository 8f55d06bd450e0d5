package com.velriro.pumeido.model;

import java.util.List;

/**
 * Answer of Uploadify/imageUpArr: the addresses of the uploaded images, in order.
 */
public class ImageUpArr {

    private List<String> url;

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
