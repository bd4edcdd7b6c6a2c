/*
 * Serializable pair of a key string and a value string with read-only getters, so it can travel in
 * an Intent or Bundle; the constructor always leaves extra null.
 */
package com.lormetec.group.core;

import java.io.Serializable;

public class SpinnerItem implements Serializable {

    // region variables
    public final String keyString, value;
    public final Object extra;
    // endregion

    // region init
    public SpinnerItem(String keyString, String value) {
        this.keyString = keyString;
        this.value = value;
        this.extra = null;
    }
    // endregion

    // region get
    public String getKeyString() {
        return keyString;
    }

    public String getValue() {
        return value;
    }

    //endregion
}
