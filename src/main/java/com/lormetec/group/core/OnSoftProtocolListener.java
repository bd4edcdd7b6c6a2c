/*
 * Callback driven by SoftProtocol: onResponse receives each result on the main thread, and the
 * default methods do nothing or decline raw streaming.
 */
package com.lormetec.group.core;

import java.io.InputStream;

public interface OnSoftProtocolListener {
    void onResponse(final String data, final int key);

    default void webProgress(final int percent, final int key) {

    }

    default void onInputStream(InputStream in) {

    }

    default boolean getInputStream() {
        return false;
    }
}
