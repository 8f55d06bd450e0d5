package com.velriro.pumeido.model;

import java.util.List;

/**
 * One nine-grid post: the image addresses it shows. Built in code, not parsed.
 */
public class FindBean {

    private List<String> imgs;

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
