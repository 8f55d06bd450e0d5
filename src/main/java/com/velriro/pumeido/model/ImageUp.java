package com.velriro.pumeido.model;

/**
 * Answer of Uploadify/imageUp: the address of the uploaded image.
 */
public class ImageUp {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
