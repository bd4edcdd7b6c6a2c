// Part of the stand-in for pdfium-android (its native library cannot load on a JVM): reads a PDF
// file's objects and page tree in plain Java.
package com.shockwave.pdfium;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The objects of a PDF file ("n g obj ... endobj", also those packed in Flate-compressed object
 * streams; a later definition of a number replaces an earlier one, as incremental updates do) and
 * its pages in page-tree order, each with its MediaBox (inherited from its /Pages parents when it
 * has none). Values are read as: dictionary → Map (keys without '/'), array → List, name → String
 * (without '/'), string → byte[], number → Double, reference → {@link Ref}, true/false → Boolean,
 * null → null. Encrypted files are not decrypted.
 */
final class PdfParser {

    // region variables
    private static final Pattern OBJECT = Pattern.compile("(?<!\\d)(\\d+)\\s+\\d+\\s+obj\\b");
    private static final Pattern ROOT = Pattern.compile("/Root\\s+(\\d+)\\s+\\d+\\s+R");
    /** US Letter, for a page that (against the PDF rules) has no MediaBox at all. */
    private static final float[] LETTER = {0, 0, 612, 792};

    final Map<Integer, Object> objects = new HashMap<>();
    /** The document catalog (/Root). */
    final Map<String, Object> catalog;
    /** The page dictionaries, in page order. */
    final List<Map<String, Object>> pages = new ArrayList<>();
    /** Each page's MediaBox as {left, bottom, right, top} in points. */
    final List<float[]> mediaBoxes = new ArrayList<>();
    // endregion

    /** An indirect reference "num gen R". */
    static final class Ref {
        final int num;

        Ref(int num) {
            this.num = num;
        }
    }

    PdfParser(byte[] file) throws IOException {
        final String text = new String(file, StandardCharsets.ISO_8859_1);
        if (!text.contains("%PDF-")) {
            throw new IOException("Not a PDF file");
        }
        final Matcher object = OBJECT.matcher(text);
        int from = 0;
        while (from < text.length() && object.find(from)) {
            final Cursor cursor = new Cursor(file, object.end());
            final Object value = cursor.next();
            from = cursor.pos;
            if (value instanceof Map && text.startsWith("stream", cursor.skipSpace())) {
                int start = cursor.pos + "stream".length();
                if (start < file.length && file[start] == '\r') {
                    start++;
                }
                if (start < file.length && file[start] == '\n') {
                    start++;
                }
                final int end = text.indexOf("endstream", start);
                if (end < 0) {
                    break;
                }
                from = end + "endstream".length();
                final Map<String, Object> stream = dict(value);
                if ("ObjStm".equals(stream.get("Type"))) {
                    readObjectStream(stream, Arrays.copyOfRange(file, start, end));
                }
            }
            objects.put(Integer.parseInt(object.group(1)), value);
        }

        // The last /Root (of the trailer or cross-reference stream) is that of the newest revision.
        final Matcher root = ROOT.matcher(text);
        Integer rootNum = null;
        while (root.find()) {
            rootNum = Integer.parseInt(root.group(1));
        }
        catalog = rootNum == null ? null : dict(objects.get(rootNum));
        final Map<String, Object> pageTree = catalog == null ? null : dict(catalog.get("Pages"));
        if (pageTree == null) {
            throw new IOException("PDF has no page tree");
        }
        collectPages(pageTree, null);
    }

    // region objects
    Object resolve(Object value) {
        while (value instanceof Ref) {
            value = objects.get(((Ref) value).num);
        }
        return value;
    }

    /** The value, resolved, if it is a dictionary; else null. */
    @SuppressWarnings("unchecked")
    Map<String, Object> dict(Object value) {
        final Object resolved = resolve(value);
        return resolved instanceof Map ? (Map<String, Object>) resolved : null;
    }

    /** The value, resolved, if it is an array; else null. */
    List<?> list(Object value) {
        final Object resolved = resolve(value);
        return resolved instanceof List ? (List<?>) resolved : null;
    }

    float number(Object value) {
        return ((Number) resolve(value)).floatValue();
    }

    /**
     * Reads the objects packed in an object stream: N pairs "number offset", then the objects from
     * /First on.
     */
    private void readObjectStream(Map<String, Object> stream, byte[] raw) throws IOException {
        final Object filter = resolve(stream.get("Filter"));
        final byte[] content;
        if (filter == null) {
            content = raw;
        } else if ("FlateDecode".equals(filter)
                || filter instanceof List && ((List<?>) filter).size() == 1
                && "FlateDecode".equals(((List<?>) filter).get(0))) {
            content = inflate(raw);
        } else {
            return;
        }
        final int count = (int) number(stream.get("N"));
        final int first = (int) number(stream.get("First"));
        final Cursor header = new Cursor(content, 0);
        for (int i = 0; i < count; i++) {
            final int num = ((Number) header.next()).intValue();
            final int offset = ((Number) header.next()).intValue();
            objects.put(num, new Cursor(content, first + offset).next());
        }
    }

    private static byte[] inflate(byte[] raw) throws IOException {
        final Inflater inflater = new Inflater();
        inflater.setInput(raw);
        final ByteArrayOutputStream out = new ByteArrayOutputStream(raw.length * 4);
        final byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                final int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException("Unreadable object stream (encrypted PDF?)", e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
    // endregion

    // region pages
    /**
     * Walks the page tree depth first: a node with /Kids is a /Pages node, a /Type /Page node is a
     * page.
     */
    private void collectPages(Map<String, Object> node, Object mediaBox) {
        if (node.containsKey("MediaBox")) {
            mediaBox = node.get("MediaBox");
        }
        final List<?> kids = list(node.get("Kids"));
        if (kids != null) {
            for (Object kid : kids) {
                final Map<String, Object> child = dict(kid);
                if (child != null) {
                    collectPages(child, mediaBox);
                }
            }
        } else if ("Page".equals(node.get("Type"))) {
            pages.add(node);
            mediaBoxes.add(box(mediaBox));
        }
    }

    /** A rectangle [x1 y1 x2 y2] as {left, bottom, right, top}. */
    float[] box(Object rectangle) {
        final List<?> corners = list(rectangle);
        if (corners == null || corners.size() < 4) {
            return LETTER;
        }
        final float x1 = number(corners.get(0));
        final float y1 = number(corners.get(1));
        final float x2 = number(corners.get(2));
        final float y2 = number(corners.get(3));
        return new float[]{Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2)};
    }

    /**
     * The destination of a name (a name or a string), from the catalog's /Dests dictionary or its
     * /Names /Dests name tree; null if it has none.
     */
    Object namedDestination(Object name) {
        final String key = name instanceof byte[]
                ? new String((byte[]) name, StandardCharsets.ISO_8859_1) : (String) name;
        final Map<String, Object> dests = dict(catalog.get("Dests"));
        if (dests != null && dests.containsKey(key)) {
            return dests.get(key);
        }
        final Map<String, Object> names = dict(catalog.get("Names"));
        return names == null ? null : findInNameTree(dict(names.get("Dests")), key);
    }

    private Object findInNameTree(Map<String, Object> node, String key) {
        if (node == null) {
            return null;
        }
        final List<?> names = list(node.get("Names"));
        if (names != null) {
            for (int i = 0; i + 1 < names.size(); i += 2) {
                final Object name = resolve(names.get(i));
                if (name instanceof byte[]
                        && key.equals(new String((byte[]) name, StandardCharsets.ISO_8859_1))) {
                    return names.get(i + 1);
                }
            }
        }
        final List<?> kids = list(node.get("Kids"));
        if (kids != null) {
            for (Object kid : kids) {
                final Object found = findInNameTree(dict(kid), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The index of a page dictionary (or a reference to one), or -1. */
    int pageIndex(Object page) {
        final Object resolved = resolve(page);
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i) == resolved) {
                return i;
            }
        }
        return -1;
    }
    // endregion

    /**
     * Reads one value at a time from PDF syntax.
     */
    static final class Cursor {
        private final byte[] data;
        int pos;

        Cursor(byte[] data, int pos) {
            this.data = data;
            this.pos = pos;
        }

        /** Skips white space and comments; returns the new position. */
        int skipSpace() {
            while (pos < data.length) {
                if (data[pos] == '%') {
                    while (pos < data.length && data[pos] != '\n' && data[pos] != '\r') {
                        pos++;
                    }
                } else if (isSpace(data[pos])) {
                    pos++;
                } else {
                    break;
                }
            }
            return pos;
        }

        Object next() {
            if (skipSpace() >= data.length) {
                return null;
            }
            final byte c = data[pos];
            if (c == '<' && pos + 1 < data.length && data[pos + 1] == '<') {
                pos += 2;
                final Map<String, Object> dict = new HashMap<>();
                while (skipSpace() < data.length && data[pos] != '>') {
                    final Object key = next();
                    final Object value = next();
                    if (key instanceof String) {
                        dict.put((String) key, value);
                    }
                }
                pos += 2;
                return dict;
            }
            if (c == '[') {
                pos++;
                final List<Object> list = new ArrayList<>();
                while (skipSpace() < data.length && data[pos] != ']') {
                    list.add(next());
                }
                pos++;
                return list;
            }
            if (c == '(') {
                return literalString();
            }
            if (c == '<') {
                return hexString();
            }
            if (c == '/') {
                pos++;
                return name(token());
            }
            final String token = token();
            if (token.isEmpty()) {
                // A stray delimiter such as ')' or '{': step over it.
                pos++;
                return null;
            }
            if (token.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)")) {
                if (token.matches("\\d+")) {
                    final int after = pos;
                    skipSpace();
                    final String generation = token();
                    skipSpace();
                    if (generation.matches("\\d+") && token().equals("R")) {
                        return new Ref(Integer.parseInt(token));
                    }
                    pos = after;
                }
                return Double.valueOf(token);
            }
            if (token.equals("true") || token.equals("false")) {
                return Boolean.valueOf(token);
            }
            return null;
        }

        /** Reads regular characters up to white space or a delimiter. */
        private String token() {
            final int start = pos;
            while (pos < data.length && !isSpace(data[pos])
                    && "()<>[]{}/%".indexOf(data[pos]) < 0) {
                pos++;
            }
            return new String(data, start, pos - start, StandardCharsets.ISO_8859_1);
        }

        /** A name's text with its #xx escapes decoded. */
        private static String name(String raw) {
            final StringBuilder name = new StringBuilder();
            for (int i = 0; i < raw.length(); i++) {
                final char c = raw.charAt(i);
                if (c == '#' && i + 2 < raw.length()) {
                    name.append((char) Integer.parseInt(raw.substring(i + 1, i + 3), 16));
                    i += 2;
                } else {
                    name.append(c);
                }
            }
            return name.toString();
        }

        /** "( ... )" with balanced parentheses and backslash escapes. */
        private byte[] literalString() {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            int depth = 0;
            pos++;
            while (pos < data.length) {
                byte c = data[pos++];
                if (c == '(') {
                    depth++;
                } else if (c == ')') {
                    if (depth-- == 0) {
                        break;
                    }
                } else if (c == '\\' && pos < data.length) {
                    c = data[pos++];
                    if (c == 'n') {
                        c = '\n';
                    } else if (c == 'r') {
                        c = '\r';
                    } else if (c == 't') {
                        c = '\t';
                    } else if (c == 'b') {
                        c = '\b';
                    } else if (c == 'f') {
                        c = '\f';
                    } else if (c == '\r' || c == '\n') {
                        // A backslash at a line end joins the lines.
                        if (c == '\r' && pos < data.length && data[pos] == '\n') {
                            pos++;
                        }
                        continue;
                    } else if (c >= '0' && c <= '7') {
                        int octal = c - '0';
                        for (int i = 0; i < 2 && pos < data.length
                                && data[pos] >= '0' && data[pos] <= '7'; i++) {
                            octal = octal * 8 + data[pos++] - '0';
                        }
                        c = (byte) octal;
                    }
                }
                out.write(c);
            }
            return out.toByteArray();
        }

        /** "< hex digits >"; a missing last digit counts as 0. */
        private byte[] hexString() {
            final StringBuilder digits = new StringBuilder();
            pos++;
            while (pos < data.length && data[pos] != '>') {
                final char c = (char) data[pos++];
                if (Character.digit(c, 16) >= 0) {
                    digits.append(c);
                }
            }
            pos++;
            if (digits.length() % 2 != 0) {
                digits.append('0');
            }
            final byte[] bytes = new byte[digits.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
            }
            return bytes;
        }

        private static boolean isSpace(byte c) {
            return c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '\f' || c == 0;
        }
    }
}
