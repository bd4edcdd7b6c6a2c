/*
 * Immutable id and name pair whose fields are public and final; the getters return them unchanged.
 */
package com.lormetec.group.model;

public class ComplaintType {

    public final long id;
    public final String name;

    public ComplaintType(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
