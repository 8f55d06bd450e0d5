package com.velriro.pumeido.model;

/**
 * One icon of the home page grid, built in code: a local drawable, a label and a number.
 */
public class HomePageClassification {

    private int id;
    private int ivId;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIvId() {
        return ivId;
    }

    public void setIvId(int ivId) {
        this.ivId = ivId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
