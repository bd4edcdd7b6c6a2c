/*
 * Holds one week's income: a date string plus level, bdi and matching amounts and a total.
 */
package com.lormetec.group.model;

public class WeekIncome {

    public final String date;
    public final double level;
    public final double bdi;
    public final double matching;
    /**
     * The total is stored as supplied and is not derived from level, bdi and matching. getBDI
     * reads the bdi field.
     */
    public final double total;

    public WeekIncome(String date, double level, double bdi, double matching, double total) {
        this.date = date;
        this.level = level;
        this.bdi = bdi;
        this.matching = matching;
        this.total = total;
    }

    public String getDate() {
        return date;
    }

    public double getLevel() {
        return level;
    }

    public double getBDI() {
        return bdi;
    }

    public double getMatching() {
        return matching;
    }

    public double getTotal() {
        return total;
    }
}
