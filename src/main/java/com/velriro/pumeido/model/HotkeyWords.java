package com.velriro.pumeido.model;

/**
 * A hot search word from KeyWord/getKeyWord (an array of these); its id becomes the chip's
 * view id.
 */
public class HotkeyWords {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
