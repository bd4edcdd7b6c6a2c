// Stand-in for MPAndroidChart's Description (not served by the registries).
package com.github.mikephil.charting.components;

/**
 * A chart's description text. The app only removes it ({@code setDescription(null)}), so this
 * stand-in carries no text and the chart draws none.
 */
public class Description {
}
