// Stand-in for MPAndroidChart's Legend (not served by the registries).
package com.github.mikephil.charting.components;

/**
 * Whether the chart draws its legend (a colour square and label per slice, under the pie).
 */
public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
