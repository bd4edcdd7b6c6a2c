// Stand-in for pdfium-android's com.shockwave.pdfium.PdfiumCore (its native library cannot load on
// a JVM): the calls the PDF viewer (com.github.barteksc.pdfviewer) makes, in plain Java.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Opens PDF files and answers the viewer's questions about them: page count, page sizes (in
 * pixels at the screen's density), link areas and their place on screen. Pages render blank
 * (white): this stand-in draws no page content.
 */
public class PdfiumCore {
    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    // region document
    /**
     * Reads the whole file behind the descriptor and closes it. The password is not used: encrypted
     * files are not decrypted.
     */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return newDocument(out.toByteArray(), password);
        }
    }

    /**
     * Reads the PDF's objects and page tree. The password is not used: encrypted files are not
     * decrypted.
     *
     * @throws IOException when the data is no PDF or has no page tree
     */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(new PdfParser(data));
    }

    public int getPageCount(PdfDocument document) {
        return document.parser.pages.size();
    }

    /**
     * Checks that the page exists; its handle is its index (the pages are read when the document
     * opens).
     */
    public long openPage(PdfDocument document, int pageIndex) {
        if (pageIndex < 0 || pageIndex >= getPageCount(document)) {
            throw new IllegalArgumentException("No page " + pageIndex);
        }
        return pageIndex;
    }

    /**
     * The size of the page's MediaBox in pixels at the screen's density (72 points an inch).
     */
    public Size getPageSize(PdfDocument document, int pageIndex) {
        final float[] box = document.parser.mediaBoxes.get(pageIndex);
        return new Size(Math.round((box[2] - box[0]) * densityDpi / 72f),
                Math.round((box[3] - box[1]) * densityDpi / 72f));
    }

    public void closeDocument(PdfDocument document) {
        document.parser = null;
    }

    /**
     * The viewer only passes the document information on; this stand-in reads none of it.
     */
    public PdfDocument.Meta getDocumentMeta(PdfDocument document) {
        return new PdfDocument.Meta();
    }

    /**
     * The outline is not read: the list is empty.
     */
    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument document) {
        return new ArrayList<>();
    }
    // endregion

    // region render
    /**
     * Paints the part of the bitmap the page covers ({@code sizeX} by {@code sizeY} pixels from
     * {@code startX}, {@code startY}) white; page content is not drawn.
     */
    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX,
                                 int startY, int sizeX, int sizeY, boolean renderAnnot) {
        final int left = Math.max(0, startX);
        final int top = Math.max(0, startY);
        final int right = Math.min(bitmap.getWidth(), startX + sizeX);
        final int bottom = Math.min(bitmap.getHeight(), startY + sizeY);
        if (right <= left || bottom <= top) {
            return;
        }
        final int[] white = new int[(right - left) * (bottom - top)];
        Arrays.fill(white, Color.WHITE);
        bitmap.setPixels(white, 0, right - left, left, top, right - left, bottom - top);
    }
    // endregion

    // region links
    /**
     * The page's link annotations (/Annots entries of /Subtype /Link), each with its /Rect and its
     * target: a URI action's URI, or the page of a /Dest or GoTo action's destination.
     */
    public List<PdfDocument.Link> getPageLinks(PdfDocument document, int pageIndex) {
        final PdfParser parser = document.parser;
        final List<PdfDocument.Link> links = new ArrayList<>();
        final List<?> annotations = parser.list(parser.pages.get(pageIndex).get("Annots"));
        if (annotations == null) {
            return links;
        }
        for (Object item : annotations) {
            final Map<String, Object> annotation = parser.dict(item);
            if (annotation == null || !"Link".equals(annotation.get("Subtype"))) {
                continue;
            }
            final float[] rect = parser.box(annotation.get("Rect"));
            Object destination = annotation.get("Dest");
            String uri = null;
            final Map<String, Object> action = parser.dict(annotation.get("A"));
            if (action != null && "URI".equals(action.get("S"))) {
                final Object target = parser.resolve(action.get("URI"));
                if (target instanceof byte[]) {
                    uri = new String((byte[]) target, StandardCharsets.ISO_8859_1);
                }
            } else if (action != null && "GoTo".equals(action.get("S"))) {
                destination = action.get("D");
            }
            links.add(new PdfDocument.Link(new RectF(rect[0], rect[3], rect[2], rect[1]),
                    destinationPage(parser, destination), uri));
        }
        return links;
    }

    /**
     * The page index of a destination: an array [page /XYZ ...], a dictionary with /D holding one,
     * or the name of one of those; null for none.
     */
    private static Integer destinationPage(PdfParser parser, Object destination) {
        Object value = parser.resolve(destination);
        if (value instanceof String || value instanceof byte[]) {
            value = parser.namedDestination(value);
        }
        final Map<String, Object> dictionary = parser.dict(value);
        final List<?> array = parser.list(dictionary != null ? dictionary.get("D") : value);
        if (array == null || array.isEmpty()) {
            return null;
        }
        final Object page = parser.resolve(array.get(0));
        if (page instanceof Number) {
            return ((Number) page).intValue();
        }
        final int index = parser.pageIndex(page);
        return index < 0 ? null : index;
    }

    /**
     * Maps a rectangle in page coordinates (points, y upwards) to the device rectangle of a page
     * drawn {@code sizeX} by {@code sizeY} pixels at {@code startX}, {@code startY}, turned
     * {@code rotate} quarter turns clockwise. The rectangle's (left, top) corner maps to the
     * result's (left, top).
     */
    public RectF mapRectToDevice(PdfDocument document, int pageIndex, int startX, int startY,
                                 int sizeX, int sizeY, int rotate, RectF coords) {
        final float[] box = document.parser.mediaBoxes.get(pageIndex);
        final float[] leftTop =
                toDevice(box, startX, startY, sizeX, sizeY, rotate, coords.left, coords.top);
        final float[] rightBottom =
                toDevice(box, startX, startY, sizeX, sizeY, rotate, coords.right, coords.bottom);
        return new RectF(leftTop[0], leftTop[1], rightBottom[0], rightBottom[1]);
    }

    private static float[] toDevice(float[] box, int startX, int startY, int sizeX, int sizeY,
                                    int rotate, float x, float y) {
        // u, v: the point's place on the unturned page, 0..1 from its top-left corner.
        final float u = (x - box[0]) / (box[2] - box[0]);
        final float v = (box[3] - y) / (box[3] - box[1]);
        final float turnedU;
        final float turnedV;
        switch (((rotate % 4) + 4) % 4) {
            case 1:
                turnedU = 1 - v;
                turnedV = u;
                break;
            case 2:
                turnedU = 1 - u;
                turnedV = 1 - v;
                break;
            case 3:
                turnedU = v;
                turnedV = 1 - u;
                break;
            default:
                turnedU = u;
                turnedV = v;
                break;
        }
        return new float[]{startX + turnedU * sizeX, startY + turnedV * sizeY};
    }
    // endregion
}
