package com.velriro.pumeido.model;

/**
 * One region (province, city or district) from api.Address/getRegion, which answers an array of them.
 */
public class Area {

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
