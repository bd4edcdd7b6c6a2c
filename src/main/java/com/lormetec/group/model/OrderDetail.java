/*
 * Holds one line of an order: product name, gst, dp, bv, image and quantity. The line total is
 * derived from dp and quantity.
 */
package com.lormetec.group.model;

public class OrderDetail {

    public final long id;
    public final String name;
    public final double gst;
    public final double dp;
    public final double bv;
    public final String img;
    public final int quantity;

    /**
     * The argument order is bv before dp, which differs from the field declarations. Swapping the
     * two values would silently change getTotal.
     */
    public OrderDetail(long id, String name, double gst, double bv, double dp, String img, int quantity) {
        this.id = id;
        this.name = name;
        this.gst = gst;
        this.bv = bv;
        this.dp = dp;
        this.img = img;
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public double getGst() {
        return gst;
    }

    public double getDp() {
        return dp;
    }

    public double getBv() {
        return bv;
    }

    /**
     * Only dp and quantity are used; gst is not added. For example, dp 250.0 with quantity 3 gives
     * 750.0.
     */
    public double getTotal() {
        return (dp * quantity);
    }

    public String getImg() {
        return img;
    }

    public int getQuantity() {
        return quantity;
    }
}
