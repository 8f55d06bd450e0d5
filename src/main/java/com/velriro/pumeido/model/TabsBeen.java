package com.velriro.pumeido.model;

/**
 * A label tab of a product ("tabs" entries): tab_id "1".."3" picks its colour.
 */
public class TabsBeen {

    private String tab_id;
    private String title;

    public String getTab_id() {
        return tab_id;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
