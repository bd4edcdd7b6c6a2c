// Stand-in for pdfium-android's com.shockwave.pdfium.util.SizeF (its native library cannot load
// on a JVM).
package com.shockwave.pdfium.util;

/**
 * A page size in fractional pixels, as the PDF viewer scales pages.
 */
public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
