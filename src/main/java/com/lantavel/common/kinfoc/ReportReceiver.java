/*
 * Broadcast receiver whose onReceive is empty, so every broadcast it gets is ignored.
 */
package com.lantavel.common.kinfoc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReportReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
