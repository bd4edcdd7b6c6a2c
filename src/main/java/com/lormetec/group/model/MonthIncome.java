/*
 * Holds one month's income split into club, rank, franchise and franchise bonus amounts, plus a
 * total.
 */
package com.lormetec.group.model;

public class MonthIncome {

    public final String month;
    public final double club;
    public final double rank;
    public final double franchise;
    public final double franchiseBonus;
    /**
     * total is stored as passed and is not computed from the four parts, so it shows whatever the
     * caller supplied.
     */
    public final double total;

    public MonthIncome(String month, double club, double rank, double franchise, double franchiseBonus, double total) {
        this.month = month;
        this.club = club;
        this.rank = rank;
        this.franchise = franchise;
        this.franchiseBonus = franchiseBonus;
        this.total = total;
    }

    public String getMonth() {
        return month;
    }

    public double getClub() {
        return club;
    }

    public double getRank() {
        return rank;
    }

    public double getFranchise() {
        return franchise;
    }

    public double getFranchiseBonus() {
        return franchiseBonus;
    }

    public double getTotal() {
        return total;
    }
}
