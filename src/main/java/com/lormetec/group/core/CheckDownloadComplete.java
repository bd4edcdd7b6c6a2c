/*
 * Receiver that shows a short toast saying a download finished, whatever broadcast it receives.
 */
package com.lormetec.group.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CheckDownloadComplete extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Utility.show(context, "Download completed\nPlease check download folder.");
    }
}
