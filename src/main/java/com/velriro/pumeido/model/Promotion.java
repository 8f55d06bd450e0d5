package com.velriro.pumeido.model;

/**
 * One promotion of a product, copied by the goods screen from the "promotion" array: its id, type
 * code ("0".."7") and title.
 */
public class Promotion {

    private String prom_id;
    private String type;
    private String title;

    public String getProm_id() {
        return prom_id;
    }

    public void setProm_id(String prom_id) {
        this.prom_id = prom_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
