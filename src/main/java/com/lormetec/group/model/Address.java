/*
 * Holds one address entry with contact details and an integer type. Every field is final except
 * id, which may be changed after construction.
 */
package com.lormetec.group.model;

public class Address {

    public long id;
    public final String address;
    public final String landmark;
    public final String name;
    public final String mobile;
    public final int type;

    public Address(long id, String address, String landmark, String name, String mobile, int type) {
        this.id = id;
        this.address = address;
        this.landmark = landmark;
        this.name = name;
        this.mobile = mobile;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        // An empty landmark is displayed as "N/A". The landmark must not be null, because equals
        // is called on it.
        if (landmark.equals(""))
            return "N/A";

        return landmark;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getType() {
        return type;
    }
}
