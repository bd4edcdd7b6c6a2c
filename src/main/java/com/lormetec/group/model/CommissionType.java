/*
 * Immutable pair of a numeric id and a name, exposed both as public final fields and through
 * getters.
 */
package com.lormetec.group.model;

public class CommissionType {

    public final long id;
    public final String name;

    public CommissionType(long id, String name) {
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
