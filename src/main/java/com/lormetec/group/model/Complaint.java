/*
 * Holds one complaint: heading, detail, date text and an integer status.
 */
package com.lormetec.group.model;

public class Complaint {

    public final String heading;
    public final String detail;
    public final String date;
    public final int status;
    public final long id;

    /**
     * The constructor takes id first, unlike the field order. Callers must pass the arguments as
     * id, heading, detail, date, status.
     */
    public Complaint(long id, String heading, String detail, String date, int status) {
        this.id = id;
        this.heading = heading;
        this.detail = detail;
        this.date = date;
        this.status = status;
    }

    public String getHeading() {
        return heading;
    }

    public String getDetail() {
        return detail;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }
}
