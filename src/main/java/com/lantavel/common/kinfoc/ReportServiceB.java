/*
 * Empty service: onBind returns null, so binding is refused and nothing else runs.
 */
package com.lantavel.common.kinfoc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ReportServiceB extends Service {
    public ReportServiceB() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
