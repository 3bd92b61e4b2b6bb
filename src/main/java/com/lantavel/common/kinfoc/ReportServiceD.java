/*
 * Service without logic; onBind returns null, so binding requests get no interface back.
 */
package com.lantavel.common.kinfoc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ReportServiceD extends Service {
    public ReportServiceD() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
