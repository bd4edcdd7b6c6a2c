// Stand-in for MPAndroidChart's PieEntry (not served by the registries): one pie slice's value
// and label.
package com.github.mikephil.charting.data;

/**
 * One slice of a pie: its value (the slice's share of the sum) and its label.
 */
public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
