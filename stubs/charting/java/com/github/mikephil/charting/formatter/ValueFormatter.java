// Stand-in for MPAndroidChart's ValueFormatter (not served by the registries).
package com.github.mikephil.charting.formatter;

/**
 * Turns a slice's value into the text drawn on it.
 */
public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
