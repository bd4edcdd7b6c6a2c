package com.lormetec.group.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body for SoftProtocol: the fields put here, sent as the JSON text of toString().
 */
public class Data {
    public final JSONObject jsonObject = new JSONObject();

    /**
     * JSONObject only refuses a null key or a non-finite number, which callers never pass.
     */
    public void put(String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return jsonObject.toString();
    }
}
