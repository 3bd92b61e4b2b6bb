/*
 * Allows a report only while a network is connected, and only over Wi-Fi when the base requires
 * Wi-Fi.
 */
package com.lantavel.common.kinfoc;

import android.content.Context;

import com.lantavel.common.kinfoc.base.KinfocBase;

class ConnectionChecker {

    static boolean canReport(Context ctx) {
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            return false;
        }
        return !KinfocBase.getInstance().isUploadOnWifi() || NetworkUtils.isWifiConnected(ctx);
    }
}
