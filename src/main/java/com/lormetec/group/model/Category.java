/*
 * Immutable category with an id, a name and an img string, readable through its public final
 * fields or the matching getters.
 */
package com.lormetec.group.model;

public class Category {

    public final long id;
    public final String name;
    public final String img;

    public Category(long id, String name, String img) {
        this.id = id;
        this.name = name;
        this.img = img;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
