/*
 * Holds one member of a team listing as seven strings: name, did, role, parent, sponsor, date and
 * part.
 */
package com.lormetec.group.model;

public class TeamList {

    public final String name;
    public final String did;
    public final String role;
    public final String parent;
    public final String sponsor;
    public final String date;
    public final String part;

    /**
     * All parameters are strings, so the compiler cannot catch arguments passed in the wrong
     * order. Callers must follow this sequence exactly.
     */
    public TeamList(String name, String did, String role, String parent, String sponsor, String date, String part) {
        this.name = name;
        this.did = did;
        this.role = role;
        this.parent = parent;
        this.sponsor = sponsor;
        this.date = date;
        this.part = part;
    }

    public String getName() {
        return name;
    }

    public String getDid() {
        return did;
    }

    public String getRole() {
        return role;
    }

    public String getParent() {
        return parent;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getDate() {
        return date;
    }

    public String getPart() {
        return part;
    }
}
