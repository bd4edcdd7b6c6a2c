// Stand-in for MPAndroidChart's PieData (not served by the registries): the data a PieChart draws.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * One data set plus how its values are written on the slices.
 */
public class PieData {
    private final PieDataSet dataSet;
    private boolean drawValues = true;
    private ValueFormatter valueFormatter;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    /**
     * The text written on a slice for its value; without a formatter it is the plain number.
     */
    public String getFormattedValue(float value) {
        return valueFormatter == null
                ? String.valueOf(value) : valueFormatter.getFormattedValue(value);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
