package com.velriro.pumeido.model;

/**
 * An article shown as an agreement popup (Home/api.Article/articleDetail): title and app_content.
 */
public class PopProtocol {

    private String title;
    private String app_content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_content() {
        return app_content;
    }

    public void setApp_content(String app_content) {
        this.app_content = app_content;
    }
}
