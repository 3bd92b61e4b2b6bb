/*
 * Queue callback that passes each non-null ReportData to the uploader together with the current
 * ReportState session, but only while ReportState says reporting is allowed; otherwise it does
 * nothing with the item.
 */
package com.lantavel.common.kinfoc;

import com.lantavel.common.kinfoc.base.ResultCallback;

/**
 * 上传回调
 */
class UploadCallback implements ResultCallback<ReportData> {

    final ReportManager reportManager;
    final ReportUploader uploader;

     UploadCallback(ReportManager reportManager, ReportUploader uploader) {
        this.reportManager = reportManager;
        this.uploader = uploader;
    }

    @Override
    public void onResult(final ReportData data) {
        if (data != null) {
            if (ReportState.isReportable() && this.uploader != null) {
                this.uploader.upload(ReportState.getSession(), data);
            }

        }
    }

}
