/*
 * Holds one slider entry, made of an id and an image string.
 */
package com.lormetec.group.model;

public class Slider {

    public final long id;
    public final String img;

    public Slider(long id, String img) {
        this.img = img;
        this.id = id;
    }

    public String getImg() {
        return img;
    }
}
