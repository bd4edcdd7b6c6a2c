/*
 * Holds one commission entry: an amount, an integer status, a remark and an id. id has no getter
 * and is read through the public field.
 */
package com.lormetec.group.model;

public class Commission {

    public final double amount;
    public final int status;
    public final String remark;
    public final long id;

    public Commission(double amount, int status, String remark, long id) {
        this.amount = amount;
        this.status = status;
        this.remark = remark;
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public double getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }
}
