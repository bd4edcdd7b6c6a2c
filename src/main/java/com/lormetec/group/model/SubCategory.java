/*
 * Immutable subcategory holding an id, a name and an image string, readable through its public
 * final fields or its getters.
 */
package com.lormetec.group.model;

public class SubCategory {

    public final long id;
    public final String name;
    public final String image;

    public SubCategory(long id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
