/*
 * Immutable franchise with seven public final fields, each set once in the constructor. Getters
 * expose every field except id.
 */
package com.lormetec.group.model;

public class Franchise {

    public final long id;
    public final String name;
    public final String owner;
    public final String address;
    public final int verified;
    public final String time;
    public final String code;

    public Franchise(long id, String name, String owner, String address, int verified, String time, String code) {
        this.id = id;
        this.name = name;
        this.owner = owner;
        this.address = address;
        this.verified = verified;
        this.time = time;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the verified field, under the name status.
     */
    public int getStatus() {
        return verified;
    }

    /**
     * Returns the time field, under the name date.
     */
    public String getDate() {
        return time;
    }

    public String getCode() {
        return code;
    }
}
