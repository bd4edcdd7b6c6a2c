/*
 * Holds one order's summary: id, name, number, date text, bv and total amount. Every value is
 * stored as given, with nothing derived or validated.
 */
package com.lormetec.group.model;

public class Order {

    public final long id;
    public final String name;
    public final String number;
    public final String date;
    public final double bv;
    public final double total;

    public Order(long id, String name, String number, String date, double bv, double total) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.date = date;
        this.bv = bv;
        this.total = total;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public double getBv() {
        return bv;
    }

    public double getTotal() {
        return total;
    }
}
