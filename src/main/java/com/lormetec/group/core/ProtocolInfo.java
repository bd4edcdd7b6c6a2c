/*
 * Process-wide cache of the device id and session key that SoftProtocol and Utility send as the
 * DID and SK headers. newInstance loads them from the stored login row on first use. When no row
 * exists it falls back to the device's Android id with an empty key. logout drops the cache so the
 * next call reloads.
 */
package com.lormetec.group.core;

import android.content.Context;

public class ProtocolInfo {
    public static ProtocolInfo protocolInfo = null;
    public final String androidId, sk;

    //region init
    public ProtocolInfo(String androidId, String sk) {
        this.androidId = androidId;
        this.sk = sk;
    }

    public static ProtocolInfo newInstance(Context context) {
        if (protocolInfo == null) {
            protocolInfo = SqLite.newInstance(context).getProtocolInfo();
            if (protocolInfo == null)
                protocolInfo = new ProtocolInfo(Utility.getDeviceID(context), "");
        }
        return protocolInfo;
    }
    //endregion

    //region logout
    public static void logout() {
        if (protocolInfo != null) {
            protocolInfo = null;
        }
    }
    //endregion

    //region get
    public String getAndroidId() {
        return androidId;
    }

    public String getSk() {
        return sk;
    }
    //endregion
}
