// Stand-in for pdfium-android's com.shockwave.pdfium.PdfiumCore (its native library cannot load on
// a JVM): the calls the PDF viewer (com.github.barteksc.pdfviewer) makes. The served PDFBox reads
// the page count and sizes; pages render blank (white), with no links, outline or meta.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            return newDocument(in.readAllBytes(), password);
        }
    }

    /** Reads each page's MediaBox; the password is not used. */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        try (PDDocument pdf = Loader.loadPDF(data)) {
            final float[][] pageSizes = new float[pdf.getNumberOfPages()][];
            for (int i = 0; i < pageSizes.length; i++) {
                final PDRectangle box = pdf.getPage(i).getMediaBox();
                pageSizes[i] = new float[]{box.getWidth(), box.getHeight()};
            }
            return new PdfDocument(pageSizes);
        }
    }

    public int getPageCount(PdfDocument document) {
        return document.pageSizes.length;
    }

    public long openPage(PdfDocument document, int pageIndex) {
        return pageIndex;
    }

    /** The page's size in pixels at the screen's density (72 points an inch). */
    public Size getPageSize(PdfDocument document, int pageIndex) {
        final float[] size = document.pageSizes[pageIndex];
        return new Size(Math.round(size[0] * densityDpi / 72f), Math.round(size[1] * densityDpi / 72f));
    }

    public void closeDocument(PdfDocument document) {
        document.pageSizes = null;
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument document) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument document) {
        return new ArrayList<>();
    }

    /** The bitmap the viewer hands in lies within the page: it is painted white. */
    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX,
                                 int startY, int sizeX, int sizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument document, int pageIndex) {
        return new ArrayList<>();
    }

    /**
     * Scales a rectangle in page points (y upwards) to the page drawn {@code sizeX} by
     * {@code sizeY} pixels at {@code startX}, {@code startY}; the viewer passes no rotation.
     */
    public RectF mapRectToDevice(PdfDocument document, int pageIndex, int startX, int startY,
                                 int sizeX, int sizeY, int rotate, RectF coords) {
        final float[] size = document.pageSizes[pageIndex];
        final float scaleX = sizeX / size[0];
        final float scaleY = sizeY / size[1];
        return new RectF(startX + coords.left * scaleX, startY + (size[1] - coords.top) * scaleY,
                startX + coords.right * scaleX, startY + (size[1] - coords.bottom) * scaleY);
    }
}
