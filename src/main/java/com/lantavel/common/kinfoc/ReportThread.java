/*
 * Runs one upload attempt on its own thread. Under a lock shared by all instances, it claims the
 * ReportState uploading flag, checks with ConnectionChecker that reporting is possible, calls
 * KinfocBase.applySwitch with forceUpload and records the outcome. After releasing the lock, it
 * flushes the session if the flag is still set and KinfocBase reports support.
 */
package com.lantavel.common.kinfoc;

import android.content.Context;

import com.lantavel.common.kinfoc.base.KinfocBase;

class ReportThread extends Thread {

    private static Object LOCK = new Object();

    /**
     * Passed on to {@link KinfocBase#applySwitch(boolean)}.
     */
    private boolean forceUpload = false;

    /**
     * Instantiates a new report thread.
     *
     * @param flag value passed on to the switch call.
     */
    public ReportThread(boolean flag) {
        forceUpload = flag;
    }

    @Override
    public void run() {
        synchronized (LOCK) {
            // A second thread that finds the flag set leaves at once.
            if (ReportState.isUploading()) {
                return;
            }
            ReportState.uploading = true;

            // When no migration is needed, the flag is cleared right away, which also skips the
            // flush below.
            if (!KinfocBase.getInstance().needsMigration()) {
                ReportState.uploading = false;
            }

            Context ctx = KinfocBase.getInstance().getApplication();

            if (!ConnectionChecker.canReport(ctx)) {
                ReportState.setUploadResult(false);
                return;
            }

            if (KinfocBase.getInstance().applySwitch(forceUpload)) {
                ReportState.setUploadResult(true);
            } else {
                ReportState.setUploadResult(false);
            }
        }

        if (ReportState.isUploading()) {
            if (KinfocBase.getInstance().isSupported()) {
                ReportState.getSession().flush();
            }
        }
    }
}
