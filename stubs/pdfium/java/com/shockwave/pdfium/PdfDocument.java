// Stand-in for pdfium-android's com.shockwave.pdfium.PdfDocument (its native library cannot load on
// a JVM): an opened PDF file's page sizes.
package com.shockwave.pdfium;

import android.graphics.RectF;

public class PdfDocument {
    /** Each page's width and height in points; null once the document is closed. */
    float[][] pageSizes;

    PdfDocument(float[][] pageSizes) {
        this.pageSizes = pageSizes;
    }

    /** The viewer only passes it on. */
    public static class Meta {
    }

    /** The viewer only passes the (always empty) list of them on. */
    public static class Bookmark {
    }

    /** A link area of a page; this stand-in reads no links, so none is made. */
    public static class Link {
        public RectF getBounds() {
            return null;
        }

        public Integer getDestPageIdx() {
            return null;
        }

        public String getUri() {
            return null;
        }
    }
}
