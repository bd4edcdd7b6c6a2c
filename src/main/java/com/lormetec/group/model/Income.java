/*
 * Holds one named income amount together with a colour code. The colour code is kept as a string
 * exactly as given, and id is only reachable through the public field.
 */
package com.lormetec.group.model;

public class Income {

    public final long id;
    public final String name;
    public final double amount;
    public final String colorCode;

    public Income(long id, String name, double amount, String colorCode) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.colorCode = colorCode;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public String getColorCode() {
        return colorCode;
    }
}
