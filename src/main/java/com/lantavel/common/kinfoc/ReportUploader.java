/*
 * Appends each record to the given session and starts one new ReportThread per record.
 */
package com.lantavel.common.kinfoc;

class ReportUploader {

    final ReportManager reportManager;

    ReportUploader(ReportManager reportManager) {
        this.reportManager = reportManager;
    }

    void upload(ReportSession session, ReportData data) {
        session.add(data);
        new ReportThread(false).start();
    }
}
