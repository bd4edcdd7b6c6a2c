/*
 * Holds a product's prices and points together with a quantity that can change. Callers step the
 * quantity up and down with addQuantity and removeQuantity. type decides which point flags apply,
 * and role_id decides isPVType. The image string is turned into a Glide URL through Utility on
 * request.
 */
package com.lormetec.group.model;

import android.content.Context;

import com.bumptech.glide.load.model.GlideUrl;
import com.lormetec.group.core.Utility;

public class Product {

    public final long id;
    public final String name;
    public final String image;
    public final double mrp;
    public final double dp;
    public final double gst;
    public final double bv;
    public int quantity;
    public final int pv;
    public final int type;  // 1 = BV only, 2 = PV only, 3 = BV and PV both
    public final int role_id; // 1 = PV type


    /**
     * The constructor order places type before bv and pv, with quantity last. This order differs
     * from the field declarations, so callers must match the constructor, not the fields.
     */
    public Product(long id, String name, String image, double mrp, double dp, double gst, int type, double bv, int pv, int role_id, int quantity) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.mrp = mrp;
        this.dp = dp;
        this.gst = gst;
        this.type = type;
        this.bv = bv;
        this.pv = pv;
        this.role_id = role_id;
        this.quantity = quantity;
    }

    public int getPv() {
        return pv;
    }

    public double getBv() {
        return bv;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    public double getMrp() {
        return mrp;
    }

    public double getDp() {
        return dp;
    }

    public double getGst() {
        return gst;
    }

    public int getQuantity() {
        return quantity;
    }

    public GlideUrl getURL(Context context) {
        return Utility.getGlideURL(image, context);
    }

    public void addQuantity() {
        quantity++;
    }

    /**
     * There is no lower bound, so calling this at quantity 0 leaves quantity at -1.
     */
    public void removeQuantity() {
        quantity--;
    }

    public boolean isDiscount() {
        // This is an exact double comparison. Any difference between dp and mrp, however small,
        // counts as a discount.
        return (dp != mrp);
    }

    public boolean isBV() {
        // type 3 makes both isBV and isPV true. For example, type 1 gives only isBV, type 2 gives
        // only isPV, and any other value gives neither.
        return (type == 1 || type == 3);
    }

    public boolean isPV() {
        return (type == 2 || type == 3);
    }

    public boolean isPVType() {
        return (role_id == 1);
    }
}
