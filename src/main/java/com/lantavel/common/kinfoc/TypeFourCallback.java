/*
 * Listener that, when onComplete is told to cache, wraps its key and data in a ReportPayload
 * inside a type-4 ReportData and saves it to the manager's queue. The result and message are
 * ignored, and nothing happens when cache is false.
 */
package com.lantavel.common.kinfoc;

import com.lantavel.common.kinfoc.base.ReportListener;
import com.lantavel.common.kinfoc.base.ReportResult;

class TypeFourCallback implements ReportListener {

    final ReportManager reportManager;
    final String key;
    final String data;

    TypeFourCallback(ReportManager reportManager, String key, String data) {
        this.reportManager = reportManager;
        this.key = key;
        this.data = data;
    }

    @Override
    public void onComplete(final ReportResult result, final boolean cache, final String msg) {
        if (cache) {
            final ReportData rdata = new ReportData();
            rdata.type = 4;
            final ReportPayload payload = new ReportPayload(reportManager);

            payload.key = this.key;
            payload.value = this.data;

            rdata.payload = payload;

            reportManager.save(rdata);
        }
    }
}
