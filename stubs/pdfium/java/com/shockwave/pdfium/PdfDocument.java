// Stand-in for pdfium-android's com.shockwave.pdfium.PdfDocument (its native library cannot load on
// a JVM): an opened PDF file, read in plain Java.
package com.shockwave.pdfium;

import android.graphics.RectF;

/**
 * A PDF file opened by {@link PdfiumCore}: its objects and pages, read once when opened.
 */
public class PdfDocument {
    /** The file's objects and pages; null once the document is closed. */
    PdfParser parser;

    PdfDocument(PdfParser parser) {
        this.parser = parser;
    }

    /**
     * The document's information. The viewer only passes it on, and no reader of it exists here.
     */
    public static class Meta {
    }

    /**
     * An outline entry. The viewer only passes the list of them on.
     */
    public static class Bookmark {
    }

    /**
     * A link area of a page: its bounds in page coordinates (PDF points, y upwards, so
     * {@code top} is the upper edge and greater than {@code bottom}) and its target, a page
     * index or a URI.
     */
    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        /** The target page's index; null when the link goes to a URI or to no page found. */
        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        /** The target URI, or null when the link goes to a page. */
        public String getUri() {
            return uri;
        }
    }
}
