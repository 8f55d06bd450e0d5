package com.velriro.pumeido.model;

/**
 * One feedback category from api.Suggestion/getCate; the result is an array of these.
 */
public class Feedback {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
