// Stand-in for MPAndroidChart's Legend (not served by the registries).
package com.github.mikephil.charting.components;

/**
 * The chart's legend. This chart draws none, so switching it changes nothing.
 */
public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
